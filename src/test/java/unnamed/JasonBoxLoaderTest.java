package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.zalriza.android.wlanapp.TestEnvironment;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import android.app.Application;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import router.RouterStandIn;

/** The box information read from the gateway's jason_boxinfo.xml, with one retry on connect failures. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class JasonBoxLoaderTest {
    private RouterStandIn router;

    static final class Messages extends ComponentProvider {
        final List<String> messages = new ArrayList<>();

        Messages() {
            super("JasonBoxLoaderTest");
        }

        @Override
        public void onMessage(String message) {
            messages.add(message);
        }
    }

    @After
    public void tearDown() {
        TestEnvironment.closeAll(router);
    }

    @Test
    public void readsTheRoutersBoxInfo() throws Exception {
        router = RouterStandIn.start(0);
        System.setProperty("router.port", String.valueOf(router.httpPort()));
        Messages messages = new Messages();

        JasonBoxInfo info = JasonBoxLoader.fetchBoxInfo("127.0.0.1", 5000L, "test-agent", messages);

        assertTrue(messages.messages.toString(), messages.messages.isEmpty());
        assertEquals("FRITZ!Box 7590", info.getName());
        assertTrue(info.isMeshMaster());
        assertEquals("3C:A6:2F:11:22:33", info.formatSerial());
    }

    @Test
    public void unreachableRouterIsTriedTwiceThenGivesNull() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("router.port", String.valueOf(closedPort));
        Messages messages = new Messages();

        assertNull(JasonBoxLoader.fetchBoxInfo("127.0.0.1", 2000L, "", messages));

        assertEquals(messages.messages.toString(), 2, messages.messages.size());
        assertTrue(messages.messages.get(0).startsWith("Retry after failing"));
        assertTrue(messages.messages.get(1).startsWith("ERROR -> Failed"));
    }
}
