package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * UID, ain, name and applyType must be given. Template, scenario, delayTime and
 * availableDestinations default to null, so any subset of them may be missing.
 */
data class EndpointConfigurationGetTemplate(
    
    @EnumValueName(value = "UID")
    val UID: String,
    
    @EnumValueName(value = "ain")
    val ain: String,
    
    @EnumValueName(value = "name")
    val name: String,
    
    @EnumValueName(value = "applyType")
    val applyType: List<TypeApplyTypeDefinitions>,
    
    @EnumValueName(value = "template")
    val template: EndpointConfigurationGetTemplateAllOfTemplate? = null,
    
    @EnumValueName(value = "scenario")
    val scenario: EndpointConfigurationGetTemplateAllOfScenario? = null,
    
    @EnumValueName(value = "delayTime")
    val delayTime: Int? = null,
    
    @EnumValueName(value = "availableDestinations")
    val availableDestinations: TemplateConfigurationAllOfAvailableDestinations? = null
) : Serializable
