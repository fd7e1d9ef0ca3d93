package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Diagnostic event: Ethernet ports have negotiated a low speed.
 */
data class DiagnosisEventEthernetPortLowNegotiatedSpeed(
    /**
     * The type of the event.
     */
    @field:SerializedName("type")
    val type: DiagnosisEventType,
    /**
     * The current status of the event.
     */
    @field:SerializedName("status")
    val status: DiagnosisStatus,
    /**
     * The result of the diagnosis event.
     */
    @field:SerializedName("result")
    val result: DiagnosisResult?,
    /**
     * Indicates whether the event is asynchronous.
     */
    @field:SerializedName("isAsynchronousEvent")
    val isAsynchronousEvent: Boolean?,
    /**
     * The timestamp when the event was last completed.
     */
    @field:SerializedName("lastCompletedTimestamp")
    val lastCompletedTimestamp: BigDecimal?,
    /**
     * The connected Ethernet ports.
     */
    @field:SerializedName("connectedEthernetPorts")
    val connectedEthernetPorts: List<DiagnosisConnectedEthernetPort>?
) : DiagnosisEvent, Serializable
