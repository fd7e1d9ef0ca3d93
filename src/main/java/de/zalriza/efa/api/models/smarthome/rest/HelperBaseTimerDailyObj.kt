package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * time is non-nullable with no default, so it must always be supplied.
 */
data class HelperBaseTimerDailyObj (
    @EnumValueName("time")
    private var time: Int
) : Serializable
