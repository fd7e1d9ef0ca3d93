/*
 * Maps one DiagnosisEvent with seven nullable fields, including an overall usage percentage and a
 * list of partition objects, which Gson fills from the keys in the SerializedName annotations.
 * Fields default to null and stay null for any key absent from the JSON, so an absent list differs
 * from an empty one. equals, hashCode and toString cover the same seven fields in the same order,
 * and each delegates into the list, which in turn calls the partition class's own methods.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventExternalStorageUsageThresholdExceeded : DiagnosisEvent, Serializable {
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
     * Kept as BigDecimal so decimal digits from the JSON survive unrounded; no range check is made
     * here.
     */
    @field:SerializedName("storageUsagePercent")
    private var storageUsagePercent: BigDecimal? = null

    @field:SerializedName("externalPartitions")
    private var externalPartitions: List<DiagnosisEventExternalStoragePartition>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiagnosisEventExternalStorageUsageThresholdExceeded) {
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
        if (storageUsagePercent != other.storageUsagePercent) {
            return false
        }
        // List equality is element-wise and order-sensitive, using each partition's equals; a null
        // list never equals an empty one.
        if (externalPartitions != other.externalPartitions) {
            return false
        }
        return true
    }

    /**
     * With only type and status set, h = type.hashCode(), then 31*h + status.hashCode(), then five
     * more multiplications by 31 that each add 0. A non-null list hashes its partitions.
     */
    override fun hashCode(): Int {
        var result1 = type?.hashCode() ?: 0
        result1 = 31 * result1 + (status?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        result1 = 31 * result1 + (storageUsagePercent?.hashCode() ?: 0)
        // A non-null empty list hashes as 1 rather than 0, so it also differs from null in the
        // hash.
        result1 = 31 * result1 + (externalPartitions?.hashCode() ?: 0)
        return result1
    }

    /**
     * The partition list prints through its own toString, which calls each partition's toString,
     * so nested values appear inline.
     */
    override fun toString(): String {
        return "DiagnosisEventExternalStorageUsageThresholdExceeded(type=$type, status=$status, " +
                "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
                "lastCompletedTimestamp=$lastCompletedTimestamp, " +
                "storageUsagePercent=$storageUsagePercent, " +
                "externalPartitions=$externalPartitions)"
    }
}
