/*
 * Maps one DiagnosisEvent onto five nullable fields that Gson fills from the JSON keys in the
 * SerializedName annotations. Fields stay null until Gson sets them, and any key missing from the
 * JSON keeps its null. equals, hashCode and toString read the same five fields in one order, so
 * equal instances share a hash and a printed form.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventIpPhoneReachableFromInternet : DiagnosisEvent, Serializable {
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
     * The identity check returns at once for the same instance; after that the fields are compared
     * in order and the first mismatch ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiagnosisEventIpPhoneReachableFromInternet) {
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
     * A null field hashes as 0. Each step multiplies by 31
     * and adds the next field's hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result1 = type?.hashCode() ?: 0
        result1 = 31 * result1 + (status?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        // Example: with only isAsynchronousEvent set to true, Boolean true hashes to 1231, and the
        // last step gives 1231 * 31 = 38161.
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "DiagnosisEventIpPhoneReachableFromInternet(type=$type, status=$status, " +
                "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
                "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
