/*
 * Holds one diagnosis event as an immutable value that Gson reads and writes under the
 * SerializedName keys on its fields, and that Java serialization can also store. equals and
 * hashCode are built from the same five properties in the same order. That keeps them consistent,
 * so content-equal events work as a single key in hash-based collections.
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
class DiagnosisEventPortforwardingWithWellknownPort(
    @field:SerializedName("type") val type: DiagnosisEventType,
    @field:SerializedName("status") val status: DiagnosisStatus,
    @field:SerializedName("result") val result: DiagnosisResult?,
    @field:SerializedName("isAsynchronousEvent") val isAsynchronousEvent: Boolean?,
    @field:SerializedName("lastCompletedTimestamp") val lastCompletedTimestamp: BigDecimal?
) : DiagnosisEvent, Serializable {
    /**
     * Accepts only this final type. A timestamp of null on one side and a value on the other makes
     * the events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventPortforwardingWithWellknownPort) return false
    
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
    
        return true
    }
    
    /**
     * Mirrors equals field for field. Each null optional field adds 0 after the running value is
     * multiplied by 31, and the sum wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result
    }
    
    /**
     * Optional fields that are absent appear as the text null, so a missing value still shows up
     * in the printed form.
     */
    override fun toString(): String {
        return "DiagnosisEventPortforwardingWithWellknownPort(type=$type, " +
            "status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
            "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
