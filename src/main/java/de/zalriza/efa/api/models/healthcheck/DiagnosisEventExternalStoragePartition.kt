/*
 * Holds one storage partition's usage percentage and label, read by Gson from the keys in the
 * SerializedName annotations; instances appear as list elements inside a storage event, which
 * compares and prints them through these methods.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventExternalStoragePartition : Serializable {
    @field:SerializedName("storageUsagePercent")
    private var storageUsagePercent: BigDecimal? = null

    @field:SerializedName("label")
    private var label: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiagnosisEventExternalStoragePartition) {
            return false
        }
        // BigDecimal equality includes scale, so 50 and 50.0 count as different usages.
        if (storageUsagePercent != other.storageUsagePercent) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return true
    }

    /**
     * A null storageUsagePercent or label hashes as 0, consistent with equals, which
     * accepts nulls.
     */
    override fun hashCode(): Int {
        var result = storageUsagePercent?.hashCode() ?: 0
        // Example: with storageUsagePercent null and label "a", the result is 0 * 31 + 97 = 97.
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiagnosisEventExternalStoragePartition(" +
                "storageUsagePercent=$storageUsagePercent, " +
                "label=$label)"
    }
}
