package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import unnamed.EnumValueName

/**
 * type and status are required. The result, the async flag and lastCompletedTimestamp are nullable
 * and may be missing.
 */
data class DiagnosisEventCapiOverTcpAllowed(
    @EnumValueName("type")
    private var type: DiagnosisEventType,
    @EnumValueName("status")
    private var status: DiagnosisStatus,
    @EnumValueName("result")
    private var result: DiagnosisResult?,
    @EnumValueName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean?,
    @EnumValueName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal?
) : DiagnosisEvent, Serializable
