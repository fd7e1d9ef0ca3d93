/*
 * Represents a single diagnosis event as a read-only value that Gson fills from JSON or writes to
 * JSON by the SerializedName keys on its fields, and that Java serialization can also store.
 * equals and hashCode both walk type, status, result, the asynchronous flag and the timestamp, so
 * two instances with matching fields are interchangeable in sets and maps.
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
class DiagnosisEventMyfritzUnconfigured(
    @field:SerializedName("type") val type: DiagnosisEventType,
    @field:SerializedName("status") val status: DiagnosisStatus,
    @field:SerializedName("result") val result: DiagnosisResult?,
    @field:SerializedName("isAsynchronousEvent") val isAsynchronousEvent: Boolean?,
    @field:SerializedName("lastCompletedTimestamp") val lastCompletedTimestamp: BigDecimal?
) : DiagnosisEvent, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventMyfritzUnconfigured) return false
    
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        // BigDecimal equality also compares scale, so timestamps of 1.0 and 1.00 make two events
        // unequal. The BigDecimal hash depends on scale as well, which keeps hashCode consistent
        // with this check.
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
    
        return true
    }
    
    override fun hashCode(): Int {
        // Uses the same field order as equals, with a factor of 31 between steps and 0 standing in
        // for each null optional field.
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "DiagnosisEventMyfritzUnconfigured(type=$type, status=$status, " +
            "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
            "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
