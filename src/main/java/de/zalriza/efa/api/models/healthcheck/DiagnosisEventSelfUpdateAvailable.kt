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
 * @property newVersion hint for which version there's a software update available
 *
 */
class DiagnosisEventSelfUpdateAvailable(
    @field:SerializedName("type") val type: DiagnosisEventType,
    @field:SerializedName("status") val status: DiagnosisStatus,
    @field:SerializedName("result") val result: DiagnosisResult?,
    @field:SerializedName("isAsynchronousEvent") val isAsynchronousEvent: Boolean?,
    @field:SerializedName("lastCompletedTimestamp") val lastCompletedTimestamp: BigDecimal?,
    @field:SerializedName("newVersion") val newVersion: String?
) : DiagnosisEvent, Serializable {
    /**
     * Beyond the shared fields, newVersion also takes part, so events differing only in version
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventSelfUpdateAvailable) return false
    
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        // String comparison is exact and case-sensitive; null and an empty string differ.
        if (newVersion != other.newVersion) return false
    
        return true
    }
    
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        // this.result: the local accumulator shadows the property.
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        // newVersion is folded in last, matching its place in equals; null adds 0.
        result = 31 * result + (newVersion?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "DiagnosisEventSelfUpdateAvailable(type=$type, status=$status, " +
            "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
            "lastCompletedTimestamp=$lastCompletedTimestamp, " +
            "newVersion=$newVersion" + ")"
    }
    
    companion object {
    
        /** Returns a copy of this event that carries the given [newVersion]. */
        @JvmStatic
        fun DiagnosisEventSelfUpdateAvailable.withNewVersion(newVersion: String?) =
    	    DiagnosisEventSelfUpdateAvailable(
                type = type,
                status = status,
                result = result,
                isAsynchronousEvent = isAsynchronousEvent,
                lastCompletedTimestamp = lastCompletedTimestamp,
                newVersion = newVersion,
            )
    }
}
