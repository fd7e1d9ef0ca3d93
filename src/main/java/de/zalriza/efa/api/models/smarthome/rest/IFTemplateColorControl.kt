package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * All four fields default to null, so any subset of color settings can be given.
 */
data class IFTemplateColorControl(

    @EnumValueName("hsColor")
    val hsColor: HelperHsColor? = null,

    @EnumValueName("colorTemperature")
    val colorTemperature: Int? = null,

    @EnumValueName("activeHsColorPreset")
    val activeHsColorPreset: HelperActiveHsColorPreset? = null,

    @EnumValueName("avmPresets")
    val avmPresets: HelperAvmPresets? = null

): Serializable
