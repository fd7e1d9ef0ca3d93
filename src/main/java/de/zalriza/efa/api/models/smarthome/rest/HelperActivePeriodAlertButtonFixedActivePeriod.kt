/*
 * Describes a fixed active period as start and end dates plus start and end times per day. Each is
 * an optional Int that defaults to null, so any of them may be omitted.
 */
package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class HelperActivePeriodAlertButtonFixedActivePeriod(
    @SerializedName("startDate")
    val startDate: Int? = null,
    @SerializedName("endDate")
    val endDate: Int? = null,
    @SerializedName("startTimePerDay")
    val startTimePerDay: Int? = null,
    @SerializedName("endTimePerDay")
    val endTimePerDay: Int? = null
) : Serializable
