package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * APIs for blind overview
 */
data class IFBlindOverview(

    @EnumValueName("state")
    var state: StateGenericState,

    @EnumValueName("blindState")
    var blindState: StateBlindState?,

    @EnumValueName("blindAction")
    var blindAction: HelperBlindAction?

) : Serializable
