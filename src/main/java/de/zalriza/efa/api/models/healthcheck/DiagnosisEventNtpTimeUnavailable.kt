/*
 * Wraps a single diagnosis event in an immutable value that Gson maps through the SerializedName
 * field keys and that is also serializable. Equal content means equal objects: equals and hashCode
 * use type, status, result, the asynchronous flag and the timestamp in the same order, and
 * toString reports them for logs.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * @property type (enum: [DiagnosisEventType]\[required])
 * @property status (enum: [DiagnosisStatus]\[required])
 * @property result (enum: [DiagnosisResult])
 * @property isAsynchronousEvent describes that this event is not part of an "normal"
 *   diagnosis session but is an event generated in the background
 *
 */
class DiagnosisEventNtpTimeUnavailable(
    @field:SerializedName("type") val type: DiagnosisEventType,
    @field:SerializedName("status") val status: DiagnosisStatus,
    @field:SerializedName("result") val result: DiagnosisResult?,
    @field:SerializedName("isAsynchronousEvent") val isAsynchronousEvent: Boolean?,
    @field:SerializedName("lastCompletedTimestamp") val lastCompletedTimestamp: BigDecimal?
) : DiagnosisEvent, Serializable {
    /**
     * Checks fields in declaration order and returns false at the first mismatch, so later fields
     * are not read once one differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventNtpTimeUnavailable) return false
    
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
    
        return true
    }
    
    /**
     * The multiplier of 31 makes the hash depend on field order, so swapping two fields' hashes
     * changes the result. A null optional field contributes 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "DiagnosisEventNtpTimeUnavailable(type=$type, status=$status, " +
            "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
            "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
