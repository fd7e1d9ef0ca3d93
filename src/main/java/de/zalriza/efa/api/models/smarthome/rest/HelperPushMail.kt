/*
 * Holds an enabled flag, a recipient string and a list of HelperPushMailUnit entries read from
 * JSON. equals and hashCode are value-based over all three fields.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class HelperPushMail : Serializable {

    @SerializedName(value = "enabled")
    private val enabled: Boolean? = null

    @SerializedName(value = "recipient")
    private val recipient: String? = null

    @SerializedName(value = "units")
    private val units: List<HelperPushMailUnit>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelperPushMail) return false

        if (enabled != other.enabled) return false
        // String comparison is exact and case-sensitive, so recipients that differ only in letter
        // case are unequal.
        if (recipient != other.recipient) return false
        if (units != other.units) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled?.hashCode() ?: 0
        result = 31 * result + (recipient?.hashCode() ?: 0)
        result = 31 * result + (units?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text includes the recipient string in full.
        return "HelperPushMail(enabled=$enabled, recipient=$recipient, units=$units)"
    }
}
