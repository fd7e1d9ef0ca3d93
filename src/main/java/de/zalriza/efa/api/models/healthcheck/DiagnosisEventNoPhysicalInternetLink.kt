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
class DiagnosisEventNoPhysicalInternetLink(
    @field:SerializedName("type") val type: DiagnosisEventType,
    @field:SerializedName("status") val status: DiagnosisStatus,
    @field:SerializedName("result") val result: DiagnosisResult?,
    @field:SerializedName("isAsynchronousEvent") val isAsynchronousEvent: Boolean?,
    @field:SerializedName("lastCompletedTimestamp") val lastCompletedTimestamp: BigDecimal?
) : DiagnosisEvent, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check matches only this exact type and equality stays
        // symmetric.
        if (other !is DiagnosisEventNoPhysicalInternetLink) return false
    
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        // Timestamps of equal value but different scale (7 versus 7.00) compare unequal.
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
    
        return true
    }
    
    override fun hashCode(): Int {
        // Seeds with the required type, which is never null, then mixes in each field with 31.
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        // BigDecimal.hashCode also depends on scale, keeping it consistent with equals.
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "DiagnosisEventNoPhysicalInternetLink(type=$type, status=$status, " +
            "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
            "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
