package de.zalriza.efa.core.soap.converter;

import static org.junit.Assert.assertEquals;

import de.zalriza.efa.api.models.wlanconfiguration.BeaconType;
import de.zalriza.efa.api.models.wlanconfiguration.GetInfoResponse;
import de.zalriza.efa.api.models.wlanconfiguration.GetWlanConnectionInfoResponse;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.simpleframework.xml.core.Persister;

public class SoapResponseConverterTest {

    private static final String ENVELOPE = "<?xml version=\"1.0\"?>\n"
            + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
            + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n<s:Body>\n"
            + "<u:GetInfoResponse xmlns:u=\"urn:dslforum-org:service:WLANConfiguration:3\">\n"
            + "<NewEnable>1</NewEnable>\n<NewStatus>Up</NewStatus>\n<NewChannel>6</NewChannel>\n"
            + "<NewSSID>Guest Net</NewSSID>\n<NewBeaconType>11i</NewBeaconType>\n"
            + "<NewBSSID>02:00:00:00:00:03</NewBSSID>\n<NewUnlistedElement>x</NewUnlistedElement>\n"
            + "</u:GetInfoResponse>\n</s:Body>\n</s:Envelope>\n";

    @Test
    public void readsGetInfoAnswerFromTheEnvelope() throws Exception {
        SoapResponseConverter<GetInfoResponse> converter =
                new SoapResponseConverter<>(GetInfoResponse.class, new Persister(), msg -> { });
        GetInfoResponse info = converter.convert(ResponseBody.create(MediaType.get("text/xml"), ENVELOPE));
        assertEquals("Guest Net", info.getSsid());
        assertEquals("Up", info.getStatus());
        assertEquals("02:00:00:00:00:03", info.getBssid());
        assertEquals(BeaconType.TYPE_11i, info.getBeaconType());
    }

    @Test
    public void connectionInfoWithoutBeaconTypeReadsAsUnknown() throws Exception {
        SoapResponseConverter<GetWlanConnectionInfoResponse> converter =
                new SoapResponseConverter<>(GetWlanConnectionInfoResponse.class, new Persister(), msg -> { });
        GetWlanConnectionInfoResponse info = converter.convert(ResponseBody.create(MediaType.get("text/xml"),
                ENVELOPE.replace("GetInfoResponse", "X_AVM-DE_GetWLANConnectionInfoResponse")
                        .replace("<NewBeaconType>11i</NewBeaconType>\n", "")));
        assertEquals(BeaconType.UNKNOWN, info.getBeaconType());
    }
}
