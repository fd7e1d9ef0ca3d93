package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.TestEnvironment;
import de.zalriza.android.wlanapp.utils.BackgroundTask;
import de.zalriza.android.wlanapp.utils.WifiConnector;
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import router.RouterStandIn;

/** The downloader asks the gateway of the current Wi-Fi for its box info and reports it once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class JasonBoxInfoDownloaderTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<JasonBoxInfo> received = new ArrayList<>();
    private RouterStandIn router;

    @Before
    public void setUp() throws Exception {
        if (FileLog.instance == null) new FileLog(app, new LogFileLocator(app));
        TestEnvironment.startServices(app);
        router = TestEnvironment.startRouter(new RouterStandIn.Config(), false);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("3c:a6:2f:11:22:34");
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1, little-endian as Android stores it
        shadowOf(wifiManager).setDhcpInfo(dhcp);
    }

    @After
    public void tearDown() {
        TestEnvironment.closeAll(router);
    }

    private JasonBoxInfoDownloader download() throws InterruptedException {
        JasonBoxInfoDownloader downloader = new JasonBoxInfoDownloader(WifiConnector.getInstance(app), received::add);
        downloader.downloadJasonBoxInfo();
        BackgroundTask<?, ?, ?> task = downloader.downloadTask;
        for (int i = 0; i < 300 && task.status.get() != BackgroundTask.Status.FINISHED; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return downloader;
    }

    @Test
    public void gatewayBoxInfoReachesTheCallback() throws Exception {
        JasonBoxInfoDownloader downloader = download();

        assertEquals(1, received.size());
        assertEquals("FRITZ!Box 7590", received.get(0).getName());
        assertEquals("3C:A6:2F:11:22:34", downloader.bssid);
        // The ended task is cleared, so the next call starts a new download.
        assertNull(downloader.downloadTask);
    }

    @Test
    public void unreachableGatewayReportsNull() throws Exception {
        router.stop();

        download();

        assertEquals(1, received.size());
        assertNull(received.get(0));
    }
}
