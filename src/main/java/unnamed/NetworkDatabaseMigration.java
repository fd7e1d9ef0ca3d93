/*
 * Rebuilds the NetworkDevice and NetworkSubDevice tables with the same four steps for each: rename
 * it to a temporary table, create the new schema, copy the rows over, then drop the temporary
 * table. A failed copy is logged under the MIGRATION tag and leaves the new table empty rather
 * than stopping the migration.
 */
package unnamed;

import de.zalriza.android.fundamentals.logger.FileLog;

public final class NetworkDatabaseMigration extends Migration {

	@Override
	public final void migrate(DatabaseWrapper database) {
		database.execSql("ALTER TABLE `NetworkDevice` RENAME TO `NetworkDeviceTmp`;");
		// The copy uses SELECT *, so it only succeeds when the temporary table's columns match
		// this schema in count and order.
		database.execSql("CREATE TABLE `NetworkDevice`(`mId` INTEGER, `maca` TEXT PRIMARY KEY, `gateway_maca` TEXT, `uuid` TEXT, `friendly_name` TEXT, `model_name` TEXT, `location` TEXT, `maclist` TEXT, `version` TEXT, `is_avm_product` INTEGER, `last_update_check_timestamp` INTEGER, `new_version` TEXT, `last_known_external_ip` TEXT, `external_ip_timestamp` INTEGER, `missing_upnp_answer_count` INTEGER);");
		try {
			// INSERT OR IGNORE skips rows that clash on the maca primary key instead of failing
			// the whole copy.
			database.execSql("INSERT OR IGNORE INTO `NetworkDevice` SELECT * FROM `NetworkDeviceTmp`;");
		} catch(Exception e) {
			FileLog.Log2 log = FileLog.log;
			String message = "Can't copy data into new table NetworkDevice. Just leave it empty. Message: " + 
					e.getMessage();
			log.getClass();
			FileLog.Log2.errorWithTag("MIGRATION", message);
		}
		database.execSql("DROP TABLE IF EXISTS `NetworkDeviceTmp`;");

		database.execSql("ALTER TABLE `NetworkSubDevice` RENAME TO `NetworkSubDeviceTmp`;");
		database.execSql("CREATE TABLE `NetworkSubDevice`(`mId` INTEGER, `maca` TEXT PRIMARY KEY, `gateway_maca` TEXT, `name` TEXT, `network_device_mac_a` TEXT, `frequency` INTEGER, `channel` INTEGER, `is_repeater` INTEGER, `is_guest_wifi` INTEGER, `is_5ghz` INTEGER, `is_unknown_device` INTEGER, `ssid` TEXT);");
		try {
			database.execSql("INSERT OR IGNORE INTO `NetworkSubDevice` SELECT * FROM `NetworkSubDeviceTmp`;");
		} catch(Exception e) {
			FileLog.Log2 log = FileLog.log;
			String message = "Can't copy data into new table NetworkSubDevice. Just leave it empty. Message: " + 
					e.getMessage();
			log.getClass();
			FileLog.Log2.errorWithTag("MIGRATION", message);
		}
		database.execSql("DROP TABLE IF EXISTS `NetworkSubDeviceTmp`;");
	}
}
