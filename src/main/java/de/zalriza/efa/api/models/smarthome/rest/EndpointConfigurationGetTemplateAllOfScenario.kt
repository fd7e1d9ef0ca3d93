package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Icons and templateUids are required lists but may be empty. Type defaults to null.
 */
data class EndpointConfigurationGetTemplateAllOfScenario(
    
    @EnumValueName(value = "icons")
    val icons: List<Int>,
    
    @EnumValueName(value = "templateUids")
    val templateUids: List<String>,
    
    @EnumValueName(value = "type")
    val type: TypeScenarioType? = null
) : Serializable
