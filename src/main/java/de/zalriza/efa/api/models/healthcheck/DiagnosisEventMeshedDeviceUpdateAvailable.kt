/*
 * Carries a diagnosis event together with an optional list of device references, mapped by Gson
 * under the SerializedName keys and serializable through Java serialization. equals and hashCode
 * cover all six properties in one fixed order, so value-equal events collapse to a single entry in
 * hash-based collections. toString lists the same six properties for logging.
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
class DiagnosisEventMeshedDeviceUpdateAvailable(
    @field:SerializedName("type") val type: DiagnosisEventType,
    @field:SerializedName("status") val status: DiagnosisStatus,
    @field:SerializedName("result") val result: DiagnosisResult?,
    @field:SerializedName("isAsynchronousEvent") val isAsynchronousEvent: Boolean?,
    @field:SerializedName("lastCompletedTimestamp") val lastCompletedTimestamp: BigDecimal?,
    @field:SerializedName("deviceReferences") val deviceReferences: List<DiagnosisReference?>?
) : DiagnosisEvent, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventMeshedDeviceUpdateAvailable) return false
    
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        // List equality goes element by element in order, so the same references in a different
        // order make two events unequal. A null element matches only a null element at the same
        // position.
        if (deviceReferences != other.deviceReferences) return false
    
        return true
    }
    
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        // A null list adds 0, but an empty list adds 1, which is the List hash of no elements. So
        // a null list and an empty list give different hashes, in line with equals, which also
        // tells them apart.
        result = 31 * result + (deviceReferences?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "DiagnosisEventMeshedDeviceUpdateAvailable(type=$type, status=$status, " +
            "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
            "lastCompletedTimestamp=$lastCompletedTimestamp, " +
            "deviceReferences=$deviceReferences" + ")"
    }
}
