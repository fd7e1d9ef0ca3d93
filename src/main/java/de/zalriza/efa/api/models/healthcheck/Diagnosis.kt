package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Both fields are required. Java serialization also needs every nested value to be Serializable.
 */
data class Diagnosis(
    @EnumValueName("status")
    private var status: DiagnosisSummary,
    @EnumValueName("categories")
    private var categories: List<DiagnosisCategory>
) : Serializable
