/*
 * Represents a diagnosis event that also carries a list of DiagnosisReference entries. Gson fills
 * all six private fields from JSON by reflection, and equals, hashCode and toString then treat
 * those fields as the object's whole value.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventSmarthomeDevicesLowBattery : DiagnosisEvent, Serializable {

    @SerializedName("type")
    private lateinit var type: DiagnosisEventType

    @SerializedName("status")
    private lateinit var status: DiagnosisStatus

    @SerializedName("result")
    private var result: DiagnosisResult? = null

    @SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean? = null

    @SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal? = null

    /**
     * Stays null when the JSON has no deviceReferences key, which equals and hashCode treat as
     * different from an empty list.
     */
    @SerializedName("deviceReferences")
    private var deviceReferences: List<DiagnosisReference>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventSmarthomeDevicesLowBattery) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        // List equality is ordered and element-wise, so the same references in a different order
        // make the events unequal.
        if (deviceReferences != other.deviceReferences) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        // A null list adds 0, while an empty list adds 1, the hash of an empty List.
        result = 31 * result + (deviceReferences?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiagnosisEventSmarthomeDevicesLowBattery(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp, deviceReferences=$deviceReferences)"
    }
}
