package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * time must be given; groupTemperature may be null but must still be passed.
 */
data class HelperBaseTimerGroupTemperatureWeeklyObj (
    @EnumValueName("time")
    private var time: Int,
    @EnumValueName("groupTemperature")
    private var groupTemperature: ActionGroupTemperature?
) : Serializable
