package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal
import unnamed.EnumValueName

/**
 * Diagnostic event: There are devices that can join the mesh
 * but that are not meshed.
 */
data class DiagnosisEventDevicesMeshableButUnmeshed(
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
     * The references to the unmeshed devices.
     */
    @field:EnumValueName("deviceReferences")
    val deviceReferences: List<DiagnosisReference>?
) : DiagnosisEvent, Serializable
