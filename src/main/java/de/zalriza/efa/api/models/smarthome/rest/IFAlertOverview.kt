package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * APIs for alert overview; alerts and lastAlertTime may be null.
 */
data class IFAlertOverview(

    @EnumValueName("state")
    var state: StateGenericState,

    @EnumValueName("alerts")
    var alerts: List<TypeAlertTypeDefinitions>?,

    @EnumValueName("lastAlertTime")
    var lastAlertTime: Int?

) : Serializable
