/*
 * A DiagnosisEvent variant with type and status as non-null fields and nullable result,
 * isAsynchronousEvent and lastCompletedTimestamp. Because DiagnosisEvent is sealed, a when over
 * DiagnosisEvent with no else branch must cover this class.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class DiagnosisEventCapiOverTcpAllowed(
    @SerializedName("type")
    private var type: DiagnosisEventType,
    @SerializedName("status")
    private var status: DiagnosisStatus,
    @SerializedName("result")
    private var result: DiagnosisResult?,
    @SerializedName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean?,
    @SerializedName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal?
) : DiagnosisEvent, Serializable
