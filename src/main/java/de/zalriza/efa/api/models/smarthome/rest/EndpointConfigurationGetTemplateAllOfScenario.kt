/*
 * Scenario part of a template: icon numbers and template UIDs held as lists, plus an optional
 * scenario type, all mapped by Gson to JSON keys of the same name.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EndpointConfigurationGetTemplateAllOfScenario(
    
    @SerializedName(value = "icons")
    val icons: List<Int>,
    
    @SerializedName(value = "templateUids")
    val templateUids: List<String>,
    
    @SerializedName(value = "type")
    val type: TypeScenarioType? = null
) : Serializable
