package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.utils.WifiUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Without the vendor's gateway, the subnet sweep keeps the hosts whose address has a name. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class IpAddressLookupTaskTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        System.clearProperty("subnet.prefix")
    }

    @Test
    fun sweepOfASmallLoopbackRangeKeepsTheNamedHosts() {
        if (FileLog.instance == null) FileLog(app, LogFileLocator(app))
        // 127.0.0.2/29: the hosts 127.0.0.1 to 127.0.0.6; only 127.0.0.1 has a name (localhost).
        System.setProperty("subnet.prefix", "29")
        val adapter = HomeNetworkDevicesAdapter(null)
        adapter.isLoading = true
        WifiUtils.executeBackground(IpAddressLookupTask(adapter), "127.0.0.2")

        for (i in 0 until 200) {
            if (!adapter.isLoading) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(false, adapter.isLoading)
        assertEquals(listOf("127.0.0.1"), adapter.items.map { it.ipAddress })
        assertEquals("localhost", adapter.items[0].hostName)
    }
}
