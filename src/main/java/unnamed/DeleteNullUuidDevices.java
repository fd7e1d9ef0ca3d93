/*
 * Database migration that deletes every NetworkDevice row whose uuid is null or blank after trim.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import de.zalriza.android.wlanapp.models.NetworkDevice;

public final class DeleteNullUuidDevices extends Migration {

    @Override
    public final void migrate(final DatabaseWrapper database) {
        // FlowManager supplies the table name, so the statement follows the model's mapped table.
        database.execSql("DELETE FROM " + FlowManager.getTableName(NetworkDevice.class) + " WHERE uuid IS NULL OR trim(uuid) = ''");
    }
}
