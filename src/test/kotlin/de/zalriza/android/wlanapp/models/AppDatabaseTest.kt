package de.zalriza.android.wlanapp.models

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.wlanapp.TestEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CertificateFingerprint
import unnamed.ConditionGroup2
import unnamed.QueryBuilder
import unnamed.SelectQuery

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AppDatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The start-up steps of WlanApplication.onCreate that the database needs. */
    private fun startLikeWlanApplication() = TestEnvironment.openDatabase(app)

    @After
    fun tearDown() = TestEnvironment.closeAll()

    @Test
    fun modelsRoundTripAndWifiPasswordsAreStoredEncrypted() {
        startLikeWlanApplication()

        val box = BoxInfo("AA:BB:CC:DD:EE:FF", "admin", "secret", CertificateFingerprint("sha1", "sha256"), "11:22")
        assertTrue(box.save())
        val loaded = SelectQuery(QueryBuilder(ConditionGroup2(), BoxInfo::class.java), BoxInfo_Table.maca.eq("AA:BB:CC:DD:EE:FF")).querySingle()!!
        assertEquals("secret", loaded.password)
        assertEquals("sha256", loaded.certificateFingerprint!!.publicKeyFingerprint)

        val device = NetworkDevice()
        device.setMacA("3c:a6:2f:00:00:01"); device.setGatewayMacA("3c:a6:2f:00:00:01"); device.uuid = "u1"
        device.setIsAvm("3C:A6:2F:00:00:01", null, null)
        assertTrue(device.save())
        val stored = QueryBuilder(ConditionGroup2(), NetworkDevice::class.java).querySingle()!!
        assertEquals("u1", stored.uuid)
        assertTrue(stored.isAvmGateway)

        // a second access point of the same network takes over the new password, encrypted
        WifiAccessData("b1", "home", "").save()
        WifiAccessData("b2", "home", "pw").save()
        val rows = QueryBuilder(ConditionGroup2(), WifiAccessData::class.java).queryList()
        assertEquals(2, rows.size)
        rows.forEach {
            assertTrue(it.password, it.password.startsWith("AES:"))
            it.decryptPassword()
            assertEquals("pw", it.password)
        }
    }

    @Test
    fun startOnAVersion33FileRunsTheMigrationChain() {
        val file = app.getDatabasePath("FritzAppWlanDB.db"); file.parentFile!!.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL("CREATE TABLE `CertificateFingerprint`(`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `certificate_fingerprint` TEXT, `public_key_fingerprint` TEXT)")
        db.execSQL("INSERT INTO `CertificateFingerprint` VALUES (1, 'a', 'b')")
        db.execSQL("CREATE TABLE `BoxInfo`(`mUdn` TEXT, `username` TEXT, `password` TEXT, `certificate_fingerprint` INTEGER, `gateway` TEXT, PRIMARY KEY(`mUdn`))")
        db.execSQL("INSERT INTO `BoxInfo` VALUES ('uuid:75802409-bccb-40e7-8e6c-3ca62f000001', 'u', 'it''s', 1, 'gw')")
        db.execSQL("CREATE TABLE `NetworkDevice`(`mId` INTEGER, `maca` TEXT, `gateway_maca` TEXT, `uuid` TEXT, `friendly_name` TEXT, `model_name` TEXT, `location` TEXT, `maclist` TEXT, `version` TEXT, `is_avm_product` INTEGER, `last_update_check_timestamp` INTEGER, `new_version` TEXT, `last_known_external_ip` TEXT, `external_ip_timestamp` INTEGER, `missing_upnp_answer_count` INTEGER)")
        db.execSQL("CREATE TABLE `NetworkSubDevice`(`mId` INTEGER, `maca` TEXT, `gateway_maca` TEXT, `name` TEXT, `network_device_mac_a` TEXT, `frequency` INTEGER, `channel` INTEGER, `is_repeater` INTEGER, `is_guest_wifi` INTEGER, `is_5ghz` INTEGER, `is_unknown_device` INTEGER, `ssid` TEXT)")
        db.version = 33
        db.close()

        startLikeWlanApplication()

        val boxes = QueryBuilder(ConditionGroup2(), BoxInfo::class.java).queryList()
        assertEquals(1, boxes.size)
        // the box is keyed by the MAC that ends its UPnP UDN now
        assertEquals("3C:A6:2F:00:00:01", boxes[0].macA)
        assertEquals("it's", boxes[0].password)
        assertEquals("b", boxes[0].certificateFingerprint!!.publicKeyFingerprint)
        val c = FlowManager.getAppDatabase().writableConnection.rawQuery("SELECT * FROM NetworkDevice", null)
        assertTrue(c.getColumnIndex("wifi_standard") >= 0)
        assertEquals(-1, c.getColumnIndex("new_version"))
        c.close()
    }
}
