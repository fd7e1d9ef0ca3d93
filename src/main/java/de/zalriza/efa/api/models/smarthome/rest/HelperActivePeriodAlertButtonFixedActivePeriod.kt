package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Dates and per-day times are plain Ints that default to null. Each one can be set independently
 * of the others.
 */
data class HelperActivePeriodAlertButtonFixedActivePeriod(
    @EnumValueName("startDate")
    val startDate: Int? = null,
    @EnumValueName("endDate")
    val endDate: Int? = null,
    @EnumValueName("startTimePerDay")
    val startTimePerDay: Int? = null,
    @EnumValueName("endTimePerDay")
    val endTimePerDay: Int? = null
) : Serializable
