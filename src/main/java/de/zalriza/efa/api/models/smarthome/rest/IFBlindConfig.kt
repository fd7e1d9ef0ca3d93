package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import unnamed.EnumValueName

/**
 * APIs for blind configuration
 * @param flyScreenProtection Is the fly screen protection enabled?
 * @param freezeProtection Is the lifting prohibited in case of a frost protection?
 * @param currentSensingEnabled Current sensing?
 * @param lamellarEnabled Does this blind support slat moving
 * @param lamellarSlatRuntime Runtime for slat moving in seconds
 */
data class IFBlindConfig(

    @EnumValueName("state")
    var state: StateGenericState,

    @EnumValueName("blindState")
    var blindState: StateBlindState?,

    @EnumValueName("blindAction")
    var blindAction: HelperBlindAction?,

    @EnumValueName("flyScreenProtection")
    var flyScreenProtection: Boolean?,

    @EnumValueName("freezeProtection")
    var freezeProtection: Boolean?,

    @EnumValueName("endPositions")
    var endPositions: HelperEndPositions?,

    @EnumValueName("currentSensingEnabled")
    var currentSensingEnabled: Boolean?,

    @EnumValueName("lamellarEnabled")
    var lamellarEnabled: Boolean?,

    @EnumValueName("lamellarSlatRuntime")
    var lamellarSlatRuntime: BigDecimal?

) : Serializable
