/*
 * One diagnosis category: its categoryType and the list of events grouped under it, read by Gson.
 */
package de.zalriza.efa.api.models.healthcheck

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DiagnosisCategory(
    @SerializedName("categoryType")
    private var categoryType: DiagnosisCategoryType,
    @SerializedName("events")
    private var events: List<DiagnosisEvent>
) : Serializable
