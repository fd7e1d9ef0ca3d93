/*
 * Holds one DiagnosisEvent as six nullable fields that Gson fills from, or writes to, the JSON
 * keys named in the SerializedName annotations. The class declares no constructor parameters or
 * accessors, so Gson sets the private fields by reflection, and any key missing from the JSON
 * leaves its field null. equals, hashCode and toString all read the same six fields in the same
 * order, so two instances parsed from identical JSON compare equal, hash alike and print alike.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventEthernetWanPortSlow : DiagnosisEvent, Serializable {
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

    @field:SerializedName("connectedEthernetPort")
    private var connectedEthernetPort: DiagnosisConnectedEthernetPort? = null

    /**
     * Compares value by value; Kotlin's != on nullable fields counts two nulls as equal, and
     * BigDecimal equality also checks scale, so a timestamp of 1.0 differs from 1.00.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiagnosisEventEthernetWanPortSlow) {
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
        if (connectedEthernetPort != other.connectedEthernetPort) {
            return false
        }
        return true
    }

    /**
     * Every null field contributes 0.
     */
    override fun hashCode(): Int {
        // The local is named result1 because the class has a field called result; naming the local
        // result would make result?.hashCode() below read the local Int instead of the field.
        var result1 = type?.hashCode() ?: 0
        result1 = 31 * result1 + (status?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        result1 = 31 * result1 + (connectedEthernetPort?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "DiagnosisEventEthernetWanPortSlow(type=$type, status=$status, " +
                "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
                "lastCompletedTimestamp=$lastCompletedTimestamp, " +
                "connectedEthernetPort=$connectedEthernetPort)"
    }
}
