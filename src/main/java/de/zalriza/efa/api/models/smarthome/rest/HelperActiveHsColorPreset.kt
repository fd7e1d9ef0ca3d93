package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * All four fields default to null, so HelperActiveHsColorPreset() builds a preset with no values
 * set.
 */
data class HelperActiveHsColorPreset(
    @EnumValueName("hueFromPalette")
    val hueFromPalette: Int? = null,
    @EnumValueName("saturationFromPalette")
    val saturationFromPalette: Int? = null,
    @EnumValueName("nameId")
    val nameId: Int? = null,
    @EnumValueName("presetId")
    val presetId: Int? = null
) : Serializable
