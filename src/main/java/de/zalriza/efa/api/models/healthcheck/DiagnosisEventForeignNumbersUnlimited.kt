/*
 * Maps one DiagnosisEvent onto five nullable fields that Gson fills by reflection from the JSON
 * keys in the SerializedName annotations. No code in the class writes the fields, so any key
 * missing from the JSON leaves null. equals compares, hashCode mixes and toString prints the same
 * five fields, keeping equal instances hash-identical.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventForeignNumbersUnlimited : DiagnosisEvent, Serializable {
    @field:SerializedName("type")
    private var type: DiagnosisEventType? = null

    @field:SerializedName("status")
    private var status: DiagnosisStatus? = null

    @field:SerializedName("result")
    private var result: DiagnosisResult? = null

    @field:SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean? = null

    @field:SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal? = null

    /**
     * The lastCompletedTimestamp comparison uses BigDecimal equals, which is scale-sensitive, so 5
     * and 5.0 are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiagnosisEventForeignNumbersUnlimited) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (result != other.result) {
            return false
        }
        if (isAsynchronousEvent != other.isAsynchronousEvent) {
            return false
        }
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) {
            return false
        }
        return true
    }

    /**
     * A null field adds 0. If type and status both hashed to 1 and the rest
     * were null, the result would be 32 * 31^3 = 953312.
     */
    override fun hashCode(): Int {
        var result1 = type?.hashCode() ?: 0
        result1 = 31 * result1 + (status?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result1
    }

    /**
     * The output shows null for every field Gson did not set, which helps tell missing keys from
     * empty values.
     */
    override fun toString(): String {
        return "DiagnosisEventForeignNumbersUnlimited(type=$type, status=$status, " +
                "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
                "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
