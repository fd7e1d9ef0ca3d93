/*
 * Maps one DiagnosisEvent onto five nullable fields bound by Gson to the JSON keys in the
 * SerializedName annotations. Because nothing here assigns them, the fields hold whatever Gson
 * read, or null when a key was absent. equals, hashCode and toString each cover all five fields,
 * so instances compare by content.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventForeignNumbersAllowed : DiagnosisEvent, Serializable {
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
     * Two nulls compare equal under !=, so two events parsed from JSON lacking the same keys still
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiagnosisEventForeignNumbersAllowed) {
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
        return true
    }

    /**
     * Each nullable field adds 0 when null, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        // Example: with only type set to a hash t, four multiplications by 31 give t * 923521.
        var result1 = type?.hashCode() ?: 0
        result1 = 31 * result1 + (status?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "DiagnosisEventForeignNumbersAllowed(type=$type, status=$status, " +
                "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
                "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
