package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Hue and saturation are plain Ints, and nothing here checks their range.
 */
data class ActionHsColor(
    
    @EnumValueName(value = "hue")
    val hue: Int,
    
    @EnumValueName(value = "saturation")
    val saturation: Int
) : Serializable
