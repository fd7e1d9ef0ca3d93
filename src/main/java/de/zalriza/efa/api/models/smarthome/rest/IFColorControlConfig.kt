package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "colorControlInterface" in IFUnitInterfacesConfig. It holds the fields of
 * IFColorControlOverview, as each *Config interface holds those of its overview. supportedColorModes is not mapped, its form being unknown; gson skips it.
 */
data class IFColorControlConfig(
    @SerializedName("state")
    val state: StateGenericState? = null,
    @SerializedName("currentColorMode")
    val currentColorMode: String? = null,
    @SerializedName("hsColor")
    val hsColor: HelperHsColor? = null,
    @SerializedName("colorTemperature")
    val colorTemperature: Int? = null,
    @SerializedName("activeHsColorPreset")
    val activeHsColorPreset: HelperActiveHsColorPreset? = null,
    @SerializedName("isCustomColorSupported")
    val isCustomColorSupported: Boolean? = null
) : Serializable
