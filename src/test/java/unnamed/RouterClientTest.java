package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.zalriza.efa.api.exceptions.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import router.RouterStandIn;

/**
 * TR-064 through the router client as FritzBoxClientManager builds it: the security port asked
 * anonymously, then WLANConfiguration calls with digest login over TLS.
 */
public class RouterClientTest {
    private RouterStandIn router;

    @Before
    public void setUp() throws Exception {
        router = RouterStandIn.start(0);
    }

    @After
    public void tearDown() {
        router.stop();
    }

    private ClientCore client(String user, String password) {
        ConnectionManager probe = new ConnectionManager();
        probe.settings.setHost("127.0.0.1");
        probe.settings.port = router.httpPort();
        probe.core = new ClientCore(probe.settings);
        int securityPort = probe.getCore().getSecurityPort();

        ConnectionManager manager = new ConnectionManager();
        ConnectionManager.Config config = manager.settings;
        config.setHost("127.0.0.1");
        config.port = router.httpPort();
        config.securityPort = securityPort;
        config.timeoutMillis = 10000L;
        config.credentials = new StringPair2(user, password);
        manager.core = new ClientCore(config);
        return manager.getCore();
    }

    @Test
    public void rightPasswordReadsTheWlanOverTls() throws Exception {
        ClientCore core = client("admin", "secret");
        assertTrue(core.baseUrl, core.baseUrl.startsWith("https://127.0.0.1:" + router.tlsPort()));
        assertEquals("HomeNet", core.wlanConfiguration.getInfo(WifiBand.INTERFACE_2_GHZ).getSsid());
        // The guest interface is found by its access point type (wlanconfig3 on the stand-in).
        assertEquals(3, core.wlanConfiguration.getInterfaceIndex(WifiBand.INTERFACE_GUEST));
    }

    @Test
    public void wrongPasswordIsRefused() {
        ClientCore core = client("admin", "wrong");
        try {
            core.wlanConfiguration.getInfo(WifiBand.INTERFACE_2_GHZ);
            fail("logged in with a wrong password");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof HttpException);
            assertEquals(401, ((HttpException) e).getStatusCode());
        }
    }
}
