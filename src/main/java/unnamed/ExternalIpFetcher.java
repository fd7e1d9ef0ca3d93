package unnamed;

import android.net.InetAddresses;
import android.util.Patterns;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.efa.api.models.remoteaccess.GetExternalIpAddressResponse;
import de.zalriza.efa.core.soap.upnp.actions.wanipconnection.GetExternalIpAddress;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

public final class ExternalIpFetcher implements Callable<String> {
    public final String host;
    public final String password;

    public ExternalIpFetcher(String host, String password) {
        this.host = host;
        this.password = password;
    }

    // Asks the gateway via IGD UPnP first and falls back to a public lookup service.
    @Override
    public final String call() throws MalformedURLException {
        String externalIp;

        var client = ClientManager.INSTANCE.getClient(new ClientConfig(host, password, null));
        try {
            // The UPnP call may throw IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            // The connection's executor must be a SoapActionExecutor and its transport a
            // UpnpTransport; any other type fails with ClassCastException, which the IOException
            // handler below does not catch.
            ActionExecutor executor = (SoapActionExecutor) client.getConnection().upnp.soapExecutor;
            externalIp = ((GetExternalIpAddressResponse) ResultUnwrapper.unwrap(executor.execute(
                    ((UpnpTransport) executor.transport).getDevice().services.wanIpConnection
                            .request(new GetExternalIpAddress()))))
                    .getExternalIpAddress();
        } catch (IOException e) {
            FileLog.Companion.error("ExternalIp", "Failed to get external ip address " + e.getMessage());
            externalIp = null;
        }
        // An empty answer counts as a failed gateway query, the same as null.
        if(externalIp == null || externalIp.isEmpty()) {
            FileLog.Companion.debug("ExternalIp", "ExternalIp via Service");
            // Constructing this URL is what may throw MalformedURLException, the only checked
            // exception call declares.
            URL whatIsMyIp = new URL("http://checkip.amazonaws.com");
            String serviceIp = null;
            try {
                String checkedIp;
                // try-with-resources closes the reader and its stream even when reading fails;
                // 8192 is the buffer size in chars.
                try (BufferedReader in = new BufferedReader(
                        new InputStreamReader(whatIsMyIp.openStream(), CharsetConstants.DEFAULT), 8192)) {
                    FileLog.Companion.debug("ExternalIp", "External ip request started");
                    var inputIp = in.readLine();
                    checkedIp = inputIp != null && (InetAddresses.isNumericAddress(inputIp) || Patterns.IP_ADDRESS.matcher(inputIp).matches()) ? inputIp : "0.0.0.0";
                }
                serviceIp = checkedIp;
            } catch (IOException e) {
                // serviceIp then stays null, so the call returns null.
                FileLog.Companion.error("ExternalIp", "Failed to get external ip address " + e.getMessage());
            }
            externalIp = serviceIp;
        }else{
            FileLog.Companion.debug("ExternalIp", "ExternalIp via IGD UPnP");
        }
        return externalIp;
    }
}
