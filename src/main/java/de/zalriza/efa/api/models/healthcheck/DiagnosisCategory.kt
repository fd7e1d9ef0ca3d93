package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Groups the events of one category type. Both fields are non-null.
 */
data class DiagnosisCategory(
    @EnumValueName("categoryType")
    private var categoryType: DiagnosisCategoryType,
    @EnumValueName("events")
    private var events: List<DiagnosisEvent>
) : Serializable
