/*
 * Holds one diagnosis event plus a list of number strings, all written by Gson into private fields
 * from the @SerializedName keys. Two events are equal only when all six fields match, and hashCode
 * folds the same six fields in the same order.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventVoipNumbersUnregistered : DiagnosisEvent, Serializable {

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
     * Raw strings as received in JSON; nothing here checks their format or removes duplicates.
     */
    @SerializedName("numbers")
    private var numbers: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventVoipNumbersUnregistered) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        // Compares the lists element by element in order, so ["a","b"] and ["b","a"] differ.
        if (numbers != other.numbers) return false
        return true
    }

    override fun hashCode(): Int {
        // The accumulator is named result1 so that result below still means the field without
        // needing this.
        var result1 = type.hashCode()
        result1 = 31 * result1 + status.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        result1 = 31 * result1 + (numbers?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "DiagnosisEventVoipNumbersUnregistered(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp, numbers=$numbers)"
    }
}
