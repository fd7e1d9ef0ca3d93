package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable
import java.math.BigDecimal

import unnamed.EnumValueName

/**
 * Same fields as the other events, plus deviceReferences, which is nullable rather than an empty
 * list when absent.
 */
data class DiagnosisEventDectphonesDisconnected(
    @EnumValueName("type")
    private var type: DiagnosisEventType,
    @EnumValueName("status")
    private var status: DiagnosisStatus,
    @EnumValueName("result")
    private  var result: DiagnosisResult?,
    @EnumValueName("isAsynchronousEvent")
    private var isAsynchronousEvent: Boolean?,
    @EnumValueName("lastCompletedTimestamp")
    private var lastCompletedTimestamp: BigDecimal?,
    @EnumValueName("deviceReferences")
    private var deviceReferences: List<DiagnosisReference>?
) : DiagnosisEvent, Serializable
