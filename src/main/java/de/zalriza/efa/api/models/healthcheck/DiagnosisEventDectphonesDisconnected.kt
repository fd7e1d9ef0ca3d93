/*
 * A DiagnosisEvent variant with the common type, status, result, asynchronous flag and timestamp
 * fields, plus an optional deviceReferences list. The list is nullable, so a null list and an
 * empty list are two different values here.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class DiagnosisEventDectphonesDisconnected(
    @SerializedName("type")
    private var type: DiagnosisEventType,
    @SerializedName("status")
    private var status: DiagnosisStatus,
    @SerializedName("result")
    private  var result: DiagnosisResult?,
    @SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean?,
    @SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal?,
    @SerializedName("deviceReferences")
    private var deviceReferences: List<DiagnosisReference>?
) : DiagnosisEvent, Serializable
