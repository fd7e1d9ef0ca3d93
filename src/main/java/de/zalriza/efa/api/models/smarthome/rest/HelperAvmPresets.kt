package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Null, the default, stays distinct from an empty list in equals and hashCode.
 */
data class HelperAvmPresets (
    @EnumValueName("hsColorPalette")
    private val hsColorPalette: List<HelperHsColorPaletteItem>? = null,
    @EnumValueName("colorTemperaturePaletteList")
    private val colorTemperaturePaletteList: List<Int>? = null
) : Serializable
