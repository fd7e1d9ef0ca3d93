package unnamed;

import de.zalriza.android.wlanapp.models.NetworkDevice;
import de.zalriza.android.wlanapp.models.UpnpDevice;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.util.Set;

public final class UpnpDeviceMapper implements DeviceMapper<UpnpDevice>
{
    @Override
    public final NetworkDevice mapToNetworkDevice(UpnpDevice input, NetworkDevice output, String gatewayMacA, DeviceContext context, WifiStateListener2 deviceScanner)
    {
        Set<String> fritzBoxTypes = kotlin.collections.SetsKt.setOf(new String[]{"urn:schemas-upnp-org:device:fritzbox:1",
                "urn:schemas-upnp-org:device:InternetGatewayDevice:1",
                "urn:dslforum-org:device:InternetGatewayDevice:1"});

        // Only gateway devices take over the UPnP friendly name
        if (fritzBoxTypes.contains(input.getUrn()))
        {
            output.friendlyName = input.getFriendlyName();
        }

        output.locationUrl = input.getLocationUrl();
        // Null or empty model names become "unknown_device_model", so modelName is never null or
        // empty here.
        output.modelName = input.getModelName() == null || input.getModelName().length() == 0 ?
                "unknown_device_model" : input.getModelName();
        output.setMacA(input.getMacA());
        output.uuid = input.getUuid();

        // Reads the MAC from output, so it must follow setMacA. The device's box info, where it
        // serves one, decides first and gives the device its version.
        JasonBoxInfo boxInfo = JasonBoxInfoDownloader.helper.fetchBoxInfo(output.getIp());
        output.setIsAvm(output.getMacA(), null, boxInfo);
        if (boxInfo != null) {
            output.boxVersion = boxInfo.getBoxVersion();
        }
        // Gateway MAC comes from the caller, not the UPnP input.
        output.setGatewayMacA(gatewayMacA);
        return output;
    }
}
