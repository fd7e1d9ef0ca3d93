package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Both settings default to null, so either may be left unset.
 */
data class IFTemplateOnOff(

    @EnumValueName("controlMode")
    val controlMode: HelperControlMode? = null,

    @EnumValueName("switchDuration")
    val switchDuration: HelperSwitchDuration? = null

): Serializable
