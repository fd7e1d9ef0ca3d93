/*
 * Holds an optional control mode and switch duration for a template. Each defaults to null, so
 * either may stay unset.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IFTemplateOnOff(

    @SerializedName("controlMode")
    val controlMode: HelperControlMode? = null,

    @SerializedName("switchDuration")
    val switchDuration: HelperSwitchDuration? = null

): Serializable
