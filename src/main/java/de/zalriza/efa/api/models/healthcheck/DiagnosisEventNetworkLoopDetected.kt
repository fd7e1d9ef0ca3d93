/*
 * Models one diagnosis event as a value object that Gson maps through the SerializedName keys and
 * that Java serialization can also write out. Its identity is its content: equals, hashCode and
 * toString all use the same five properties, so equal events share a hash and print alike.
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
class DiagnosisEventNetworkLoopDetected(
    @field:SerializedName("type") val type: DiagnosisEventType,
    @field:SerializedName("status") val status: DiagnosisStatus,
    @field:SerializedName("result") val result: DiagnosisResult?,
    @field:SerializedName("isAsynchronousEvent") val isAsynchronousEvent: Boolean?,
    @field:SerializedName("lastCompletedTimestamp") val lastCompletedTimestamp: BigDecimal?
) : DiagnosisEvent, Serializable {
    /**
     * The reference check returns early for the same instance. Because the class is final, the is
     * check then rules out every other type before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventNetworkLoopDetected) return false
    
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
    
    /**
     * String templates print an absent optional field as null, for example result=null, so the
     * output always shows all five fields.
     */
    override fun toString(): String {
        return "DiagnosisEventNetworkLoopDetected(type=$type, status=$status, " +
            "result=$result, isAsynchronousEvent=$isAsynchronousEvent, " +
            "lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
