package unnamed;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import router.RouterStandIn;

/**
 * SSDP search pointed at the router stand-in by the ssdp.address and ssdp.port settings.
 */
public class SsdpClientTest {

    @Test
    public void searchFindsTheDescriptionUrl() throws Exception {
        RouterStandIn router = RouterStandIn.start(0);
        System.setProperty("ssdp.address", "127.0.0.1");
        System.setProperty("ssdp.port", String.valueOf(router.ssdpPort()));
        try {
            List<URL> found = new ArrayList<>();
            SsdpClient.discover(Arrays.asList("urn:dslforum-org:device:InternetGatewayDevice:1"),
                    (udn, urn, baseUrl, name) -> found.add(baseUrl), null, new NoOpCallbacks());
            assertEquals(Arrays.asList(new URL(router.descriptionUrl())), found);
        } finally {
            System.clearProperty("ssdp.address");
            System.clearProperty("ssdp.port");
            router.stop();
        }
    }
}
