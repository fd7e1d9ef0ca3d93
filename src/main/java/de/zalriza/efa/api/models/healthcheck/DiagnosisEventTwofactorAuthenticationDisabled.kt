/*
 * Describes one diagnosis event filled by Gson from JSON into private fields, with no public
 * accessors. Its equals, hashCode and toString all work over the same five fields, so any added
 * field must be added to all three.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventTwofactorAuthenticationDisabled : DiagnosisEvent, Serializable {

    @SerializedName("type")
    private lateinit var type: DiagnosisEventType

    @SerializedName("status")
    private lateinit var status: DiagnosisStatus

    @SerializedName("result")
    private var result: DiagnosisResult? = null

    @SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean? = null

    /**
     * Gson converts a JSON number into BigDecimal without losing digits and keeps its scale, which
     * equals later compares.
     */
    @SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventTwofactorAuthenticationDisabled) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        return true
    }

    /**
     * Mirrors equals field for field, so equal events always hash alike; a null nullable field
     * contributes 0.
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
     * Interpolates each field directly, so an unset lateinit type or status makes this throw
     * rather than print null.
     */
    override fun toString(): String {
        return "DiagnosisEventTwofactorAuthenticationDisabled(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
