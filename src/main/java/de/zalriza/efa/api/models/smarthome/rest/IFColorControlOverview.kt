package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "colorControlInterface" in IFUnitInterfaces and IFPutUnitInterfaces, with the fields of
 * its flattened twin common/ColorControlInterface whose JSON form the tree shows (hsColor and the
 * active preset as the rest models have them). supportedColorModes is not mapped, its form being unknown; gson skips it.
 */
data class IFColorControlOverview(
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
