/*
 * Stores WiFi credentials per access point (BSSID) in the app database through DBFlow. Each
 * insert, save and update first replaces password in place with the MathUtil cipher output. save
 * and update then copy that encrypted password to every other row with the same SSID, inside one
 * transaction. After loading, a caller has to run decryptPassword to get plain text back.
 */
package de.zalriza.android.wlanapp.models

import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.config.FlowManager
import de.zalriza.android.fundamentals.logger.FileLog
import unnamed.AppDatabase
import unnamed.BaseModel
import unnamed.ConditionGroup2
import unnamed.DatabaseWrapper
import unnamed.MathUtil
import unnamed.CipherWrapper
import unnamed.QueryBuilder
import unnamed.SelectQuery
import unnamed.SqliteDatabaseWrapper

@Table(
    database = AppDatabase::class,
    allFields = true
)
data class WifiAccessData(
    var bssid: String = "",
    var ssid: String = "",
    var password: String = "",
) : BaseModel() {

    override fun insert(databaseWrapper: DatabaseWrapper): Long {
        // Encryption changes the field itself, so after storing, this object holds ciphertext
        // until decryptPassword is called.
        encryptPassword()
        return super.insert(databaseWrapper)
    }

    override fun insert(): Long {
        encryptPassword()
        return super.insert()
    }

    override fun save(): Boolean {
        encryptPassword()
        // Encrypting before saving means both this row and the copies written to other rows carry
        // the encrypted form.
        val entrySaved = super.save()
        updatePasswordForAllWithSameSsid()
        return entrySaved
    }

    override fun update(): Boolean {
        encryptPassword()
        val entryUpdated = super.update()
        updatePasswordForAllWithSameSsid()
        return entryUpdated
    }

    private fun encryptPassword() {
        try {
            password = MathUtil.cipher?.encrypt(password)
                ?: throw IllegalStateException("You need to instantiate ${CipherWrapper::class.java.simpleName}")
        } catch (e: Exception) {
            FileLog.errorWithTagAndThrowable(
                "",
                "Exception while encrypting password in WifiAccessData",
                e
            )
        }
    }

    private fun updatePasswordForAllWithSameSsid() {
        if (this.password.isEmpty()) {
            return
        }
        // the scheme is the part of the stored password in front of the first ':'
        val password = this.password
        var scheme = CipherWrapper.Scheme.NONE
        val separatorIndex = password.indexOf(":")
        // The separator must be past index 0. For "X:abc", valueOf("X") has to match a Scheme
        // constant name exactly. An unknown prefix, a leading colon or no colon at all leaves
        // NONE.
        if (separatorIndex > 0) {
            try {
                scheme = CipherWrapper.Scheme.valueOf(password.substring(0, separatorIndex))
                password.substring(separatorIndex + 1)
            } catch (e: IllegalArgumentException) {
                scheme = CipherWrapper.Scheme.NONE
            }
        }
        // the password has to have a valid scheme else something went wrong
        if (scheme == CipherWrapper.Scheme.NONE) {
            // Propagation is skipped entirely, with no database access, when no scheme prefix was
            // found.
            FileLog.Log2.error("The WiFi password must be encrypted")
            return
        }

        val database = FlowManager.getAppDatabase().writableConnection
        // The transaction is committed only if setTransactionSuccessful is reached. Any exception
        // is logged, nothing is committed, and the finally block always ends the transaction.
        try {
            try {
                (database as SqliteDatabaseWrapper).beginTransaction()
                val query = SelectQuery(
                    QueryBuilder(ConditionGroup2(), WifiAccessData::class.java),
                    WifiAccessData_Table.ssid.eq(this.ssid)
                )
                // only the entries of the other access points
                val bssidCondition = WifiAccessData_Table.bssid.createOperator()
                bssidCondition.suffix = "!="
                bssidCondition.rawValue = bssid
                bssidCondition.negated = true
                query.conditions.and(bssidCondition)
                val data: MutableList<WifiAccessData> = query.queryList()
                // Other rows receive this object's stored, already encrypted password value
                // unchanged.
                data.forEach { it.password = this.password }
                FlowManager.getModelAdapter(WifiAccessData::class.java).saveAll(data)
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                FileLog.errorWithTagAndThrowable(
                    "WifiAccessData",
                    "Error updating the password for WiFi access data entries with ssid: $ssid",
                    e
                )
            }
        } finally {
            (database as SqliteDatabaseWrapper).endTransaction()
        }
    }

    fun decryptPassword() {
        try {
            password = MathUtil.cipher?.decrypt(password)
                ?: throw IllegalStateException("You need to instantiate ${CipherWrapper::class.java.simpleName}")
        } catch (e: Exception) {
            FileLog.errorWithTagAndThrowable(
                "",
                "Exception while decrypting password in WifiAccessData",
                e
            )
            // On any decryption failure the field is cleared, so ciphertext is never left where
            // plain text is expected.
            password = ""
        }
    }
}
