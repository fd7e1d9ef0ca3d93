package unnamed;

import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import de.zalriza.android.wlanapp.models.BoxInfo_Table;
import de.zalriza.android.wlanapp.models.NetworkDevice_Table;
import de.zalriza.android.wlanapp.models.NetworkSubDevice_Table;
import de.zalriza.android.wlanapp.models.WifiAccessData_Table;

/**
 * The app's database, file FritzAppWlanDB.db at version 42: its tables and the migrations that
 * bring an older file up to date. A new file gets every table at once; the migrations run only on
 * upgrades, in version order.
 */
public final class AppDatabase extends BaseDatabase {
    public static final String NAME = "FritzAppWlanDB";
    public static final int VERSION = 42;

    public AppDatabase(GeneratedDatabaseHolder holder) {
        registerTable(new CertificateFingerprintEntityInfo(this), holder);
        registerTable(new BoxInfo_Table(this), holder);
        registerTable(new NetworkDevice_Table(this), holder);
        registerTable(new NetworkSubDevice_Table(this), holder);
        registerTable(new WifiAccessData_Table(this), holder);
        registerTable(new MeasurementAdapter(this), holder);
        registerTable(new MeasuringPeriodAdapter(this), holder);
        registerTable(new MeasuringPeriodColumns(this), holder);

        // NetworkDevice and NetworkSubDevice keyed by MAC address
        addListener(34, new NetworkDatabaseMigration());
        // The migration names itself V35
        addListener(35, new RenameUdnToMacMigration());
        // Measurement tables rebuilt from their current definitions
        addListener(38, new DatabaseMigration());
        // Its copy step logs under V40
        addListener(40, new NetworkDeviceMigration());
        addListener(41, new DeleteNullUuidDevices());
        // Multi-link (Wi-Fi 7) columns of MeasuringPeriod
        addListener(42, new MeasuringPeriodMigration(MeasuringPeriod.class));
    }

    @Override
    public String getDatabaseName() {
        return config != null && config.databaseName != null ? config.databaseName : NAME;
    }
}
