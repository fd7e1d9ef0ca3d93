/*
 * Describes one template as Gson reads it from JSON. The UID, ain, name and applyType list are
 * required, while the template, scenario, delay time and available destinations are optional
 * nested parts.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property maps to the JSON key of the same name. The four trailing ones default to null, so
 * Kotlin callers may leave them out when constructing an instance.
 */
data class EndpointConfigurationGetTemplate(
    
    @SerializedName(value = "UID")
    val UID: String,
    
    @SerializedName(value = "ain")
    val ain: String,
    
    @SerializedName(value = "name")
    val name: String,
    
    @SerializedName(value = "applyType")
    val applyType: List<TypeApplyTypeDefinitions>,
    
    @SerializedName(value = "template")
    val template: EndpointConfigurationGetTemplateAllOfTemplate? = null,
    
    @SerializedName(value = "scenario")
    val scenario: EndpointConfigurationGetTemplateAllOfScenario? = null,
    
    @SerializedName(value = "delayTime")
    val delayTime: Int? = null,
    
    @SerializedName(value = "availableDestinations")
    val availableDestinations: TemplateConfigurationAllOfAvailableDestinations? = null
) : Serializable
