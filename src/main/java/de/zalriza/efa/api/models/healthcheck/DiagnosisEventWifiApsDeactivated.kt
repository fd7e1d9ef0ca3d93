/*
 * Holds one diagnosis event together with a list of access point entries, filled from JSON by Gson
 * through the @SerializedName keys. Equality and hashing cover all six fields, and they reach into
 * the list through the entry class's own equals and hashCode.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class DiagnosisEventWifiApsDeactivated : DiagnosisEvent, Serializable {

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
     * Each element is a frequency band and sub-band pair; Gson builds the elements from the
     * objects in the JSON array.
     */
    @SerializedName("accessPoints")
    private var accessPoints: List<DiagnosisEventWifiApsDeactivatedAllOfAccessPoints>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisEventWifiApsDeactivated) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (result != other.result) return false
        if (isAsynchronousEvent != other.isAsynchronousEvent) return false
        if (lastCompletedTimestamp != other.lastCompletedTimestamp) return false
        // Delegates to the element class's equals, which compares band and sub-band, so two lists
        // match when they hold equal pairs in the same order.
        if (accessPoints != other.accessPoints) return false
        return true
    }

    override fun hashCode(): Int {
        var result1 = type.hashCode()
        result1 = 31 * result1 + status.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (isAsynchronousEvent?.hashCode() ?: 0)
        result1 = 31 * result1 + (lastCompletedTimestamp?.hashCode() ?: 0)
        // List.hashCode folds element hashes with 31 starting from 1, so an empty list adds 1 and
        // a null list adds 0.
        result1 = 31 * result1 + (accessPoints?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "DiagnosisEventWifiApsDeactivated(type=$type, status=$status, result=$result, isAsynchronousEvent=$isAsynchronousEvent, lastCompletedTimestamp=$lastCompletedTimestamp, accessPoints=$accessPoints)"
    }
}
