/*
 * Maps one DiagnosisEvent with six nullable fields, the usual event fields plus a usage
 * percentage, which Gson reads and writes under the keys in the SerializedName annotations. The
 * fields start as null and are set only by Gson's reflection, so absent keys stay null. equals,
 * hashCode and toString all take the six fields in one order, so adding a field means updating all
 * three.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventInternalStorageUsageThresholdExceeded : DiagnosisEvent, Serializable {
    @field:SerializedName("type")
    private var type: DiagnosisEventType? = null

    @field:SerializedName("status")
    private var status: DiagnosisStatus? = null

    @field:SerializedName("result")
    private var result: DiagnosisResult? = null

    @field:SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean? = null

    @field:SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal? = null

    /**
     * BigDecimal keeps the percentage's decimal digits as sent; nothing here checks that it lies
     * between 0 and 100.
     */
    @field:SerializedName("storageUsagePercent")
    private var storageUsagePercent: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiagnosisEventInternalStorageUsageThresholdExceeded) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (isAsynchronousEvent != other.isAsynchronousEvent) {
            return false
        }
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) {
            return false
        }
        // Scale counts here too: a usage of 90 is not equal to 90.00.
        if (storageUsagePercent != other.storageUsagePercent) {
            return false
        }
        return true
    }

    /**
     * Every field adds 0 when null. All six fields compared in equals feed the hash, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result1 = type?.hashCode() ?: 0
        result1 = 31 * result1 + (status?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        // Example: with only type set to hash t, five multiplications by 31 give t * 28629151.
        result1 = 31 * result1 + (storageUsagePercent?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "DiagnosisEventInternalStorageUsageThresholdExceeded(type=$type, status=$status, " +
                "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
                "lastCompletedTimestamp=$lastCompletedTimestamp, " +
                "storageUsagePercent=$storageUsagePercent)"
    }
}
