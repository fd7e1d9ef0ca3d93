package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Object that contains the summer mode information
 * @param enabled Is automatic summer mode active?
 * @param startTime Start of the summer time as seconds since midnight (0-86400).
 * @param endTime End of the summer time as seconds since midnight (0-86400).
 */
data class HelperSummerPeriod(

    @EnumValueName("enabled")
    var enabled: Boolean,

    @EnumValueName("startTime")
    var startTime: Int?,

    @EnumValueName("endTime")
    var endTime: Int?

) : Serializable
