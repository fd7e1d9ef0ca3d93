package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "activePeriod" in IFButtonConfig; its one known part is the fixed period that
 * HelperActivePeriodAlertButtonFixedActivePeriod describes.
 */
data class HelperActivePeriodAlertButton(
    @SerializedName("fixedActivePeriod")
    val fixedActivePeriod: HelperActivePeriodAlertButtonFixedActivePeriod? = null
) : Serializable
