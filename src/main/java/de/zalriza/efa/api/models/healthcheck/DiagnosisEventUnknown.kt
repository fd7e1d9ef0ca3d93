/*
 * Has the same five-field diagnosis event shape, but is immutable. Values come in through the
 * primary constructor as private vals, and withType is the one method here that derives a changed
 * copy.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventUnknown(

    @field:SerializedName("type")
    private val type: DiagnosisEventType,

    @field:SerializedName("status")
    private val status: DiagnosisStatus,

    @field:SerializedName("result")
    private val result: DiagnosisResult?,

    @field:SerializedName("isAsynchronousEvent")
    private val isAsynchronousEvent: Boolean?,

    @field:SerializedName("lastCompletedTimestamp")
    private val lastCompletedTimestamp: BigDecimal?,

) : DiagnosisEvent, Serializable {

    /**
     * Builds a new instance with the given type and passes the other four fields through
     * unchanged. The receiver is not modified, and the copy equals the original only if the type
     * is the same.
     */
    fun withType(type: DiagnosisEventType): DiagnosisEventUnknown {
        return DiagnosisEventUnknown(
            type = type,
            status = status,
            result = result,
            isAsynchronousEvent = isAsynchronousEvent,
            lastCompletedTimestamp = lastCompletedTimestamp,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventUnknown) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // Named result1 because result is the field being hashed.
        var result1 = type.hashCode()
        result1 = 31 * result1 + status.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "DiagnosisEventUnknown(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
