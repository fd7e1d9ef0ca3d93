package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal
import unnamed.EnumValueName

/**
 * Diagnostic event: Ethernet ports have negotiated a low speed.
 */
data class DiagnosisEventEthernetPortLowNegotiatedSpeed(
    /**
     * The type of the event.
     */
    @field:EnumValueName("type")
    val type: DiagnosisEventType,
    /**
     * The current status of the event.
     */
    @field:EnumValueName("status")
    val status: DiagnosisStatus,
    /**
     * The result of the diagnosis event.
     */
    @field:EnumValueName("result")
    val result: DiagnosisResult?,
    /**
     * Indicates whether the event is asynchronous.
     */
    @field:EnumValueName("isAsynchronousEvent")
    val isAsynchronousEvent: Boolean?,
    /**
     * The timestamp when the event was last completed.
     */
    @field:EnumValueName("lastCompletedTimestamp")
    val lastCompletedTimestamp: BigDecimal?,
    /**
     * The connected Ethernet ports.
     */
    @field:EnumValueName("connectedEthernetPorts")
    val connectedEthernetPorts: List<DiagnosisConnectedEthernetPort>?
) : DiagnosisEvent, Serializable
