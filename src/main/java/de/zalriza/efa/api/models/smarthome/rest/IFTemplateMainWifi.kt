package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Same single required flag as IFTemplateGuestWifi and IFTemplateTrigger.
 */
data class IFTemplateMainWifi(

    @EnumValueName("enabled")
    val enabled: Boolean

): Serializable
