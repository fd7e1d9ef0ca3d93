/*
 * Carries one diagnosis event as five private fields that Gson sets by reflection from the keys in
 * @SerializedName. Nothing else in the class writes them; equals, hashCode and toString read all
 * five.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventSpecialRateNumbersAllowed : DiagnosisEvent, Serializable {

    @SerializedName("type")
    private lateinit var type: DiagnosisEventType

    @SerializedName("status")
    private lateinit var status: DiagnosisStatus

    @SerializedName("result")
    private var result: DiagnosisResult? = null

    /**
     * Nullable Boolean, so a missing key (null) and false are different values for equals and
     * hashCode.
     */
    @SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean? = null

    @SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal? = null

    /**
     * Checks fields in declaration order and stops at the first difference. The identity check
     * comes first, so an object always equals itself without any field being read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventSpecialRateNumbersAllowed) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiagnosisEventSpecialRateNumbersAllowed(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
