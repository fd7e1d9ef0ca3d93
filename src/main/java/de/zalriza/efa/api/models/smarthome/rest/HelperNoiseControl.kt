package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "noiseControl" in IFOnOffConfig; its one known part is the fixed period that
 * HelperNoiseControlFixedActivePeriod describes.
 */
data class HelperNoiseControl(
    @SerializedName("fixedActivePeriod")
    val fixedActivePeriod: HelperNoiseControlFixedActivePeriod? = null
) : Serializable
