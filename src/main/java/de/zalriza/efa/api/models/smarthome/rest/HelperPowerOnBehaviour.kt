package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "powerOnBehaviour" in IFOnOffConfig; its one known part is the colour that
 * HelperPowerOnBehaviourColor describes.
 */
data class HelperPowerOnBehaviour(
    @SerializedName("color")
    val color: HelperPowerOnBehaviourColor? = null
) : Serializable
