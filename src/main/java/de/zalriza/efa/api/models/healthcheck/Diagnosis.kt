/*
 * Gson model of a whole diagnosis: an overall status summary plus its list of categories.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Diagnosis(
    @SerializedName("status")
    private var status: DiagnosisSummary,
    @SerializedName("categories")
    private var categories: List<DiagnosisCategory>
) : Serializable
