package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The template icons and template uids referenced by the scenario
 * @param icons Icon IDs of the templates referenced by this scenario
 * @param templateUids AHA-UIDs of the templates referenced by this scenario
 */
data class HelperScenario(

    @SerializedName("icons")
    val icons: List<Int>?,

    @SerializedName("templateUids")
    val templateUids: List<String>?

) : Serializable
