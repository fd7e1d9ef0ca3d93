package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * APIs for button overview
 * @param lastEventTime Timestamp when last event was triggered
 */
data class IFButtonOverview(

    @EnumValueName("state")
    var state: StateGenericState,

    @EnumValueName("lastEventTime")
    var lastEventTime: Int?

) : Serializable
