/*
 * Holds one diagnosis event that Gson fills by reflection from the JSON keys named in
 * @SerializedName, with no constructor arguments or setters. The private fields are read only by
 * equals, hashCode and toString, which all compare or print the same five fields.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventShareWithDefaultPort : DiagnosisEvent, Serializable {

    /**
     * lateinit: if the JSON omits type, then equals, hashCode and toString throw
     * UninitializedPropertyAccessException when they read it.
     */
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
     * BigDecimal equality is scale-sensitive, so timestamps 1.0 and 1.00 make two otherwise
     * identical events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventShareWithDefaultPort) return false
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
        // this. is needed because the local result shadows the field; a null field adds 0.
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (isAsynchronousEvent?.hashCode() ?: 0)
        result = 31 * result + (lastCompletedTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiagnosisEventShareWithDefaultPort(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp)"
    }
}
