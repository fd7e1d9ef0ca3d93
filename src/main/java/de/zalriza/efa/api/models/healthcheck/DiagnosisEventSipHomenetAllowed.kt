/*
 * Models one diagnosis event whose five private fields Gson writes by reflection, keyed by the
 * @SerializedName names. The class itself offers only value equality, a matching hash and a
 * readable string.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventSipHomenetAllowed : DiagnosisEvent, Serializable {

    @SerializedName("type")
    private lateinit var type: DiagnosisEventType

    /**
     * Like type, status is lateinit, so reading it before Gson sets it, or after a JSON null,
     * throws.
     */
    @SerializedName("status")
    private lateinit var status: DiagnosisStatus

    @SerializedName("result")
    private var result: DiagnosisResult? = null

    @SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean? = null

    @SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so only this exact class can match; another event
        // class holding identical values is unequal.
        if (other !is DiagnosisEventSipHomenetAllowed) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // With every nullable field null, the hash is 923521·type + 29791·status, computed in
        // wrapping Int arithmetic.
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiagnosisEventSipHomenetAllowed(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
