package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * APIs for humidity
 * @param relativeHumidity in percent
 * @param lastInfoTime Updated together with relativeHumidity
 */
data class IFHumidity(

    @EnumValueName("state")
    var state: StateGenericState,

    @EnumValueName("relativeHumidity")
    var relativeHumidity: Int?,

    @EnumValueName("lastInfoTime")
    var lastInfoTime: Int?

) : Serializable
