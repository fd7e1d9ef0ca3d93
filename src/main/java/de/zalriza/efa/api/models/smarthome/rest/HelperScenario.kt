package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * The template icons and template uids referenced by the scenario
 * @param icons Icon IDs of the templates referenced by this scenario
 * @param templateUids AHA-UIDs of the templates referenced by this scenario
 */
data class HelperScenario(

    @EnumValueName("icons")
    val icons: List<Int>?,

    @EnumValueName("templateUids")
    val templateUids: List<String>?

) : Serializable
