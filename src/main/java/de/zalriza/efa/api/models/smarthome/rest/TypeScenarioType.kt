package de.zalriza.efa.api.models.smarthome.rest

import com.google.gson.annotations.SerializedName

/**
 * Value of "type" in the scenario of a template (EndpointOverviewGetTemplateAllOfScenario and the
 * configuration twins): the scenario types that ScenarioKey names for smart home entities. Any other
 * value reads as null.
 */
enum class TypeScenarioType {
    @SerializedName("coming") COMING,
    @SerializedName("leaving") LEAVING,
    @SerializedName("generic") GENERIC,
}
