package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * APIs for blind configuration
 * @param flyScreenProtection Is the fly screen protection enabled?
 * @param freezeProtection Is the lifting prohibited in case of a frost protection?
 * @param currentSensingEnabled Current sensing?
 * @param lamellarEnabled Does this blind support slat moving
 * @param lamellarSlatRuntime Runtime for slat moving in seconds
 */
data class IFBlindConfig(

    @SerializedName("state")
    var state: StateGenericState,

    @SerializedName("blindState")
    var blindState: StateBlindState?,

    @SerializedName("blindAction")
    var blindAction: HelperBlindAction?,

    @SerializedName("flyScreenProtection")
    var flyScreenProtection: Boolean?,

    @SerializedName("freezeProtection")
    var freezeProtection: Boolean?,

    @SerializedName("endPositions")
    var endPositions: HelperEndPositions?,

    @SerializedName("currentSensingEnabled")
    var currentSensingEnabled: Boolean?,

    @SerializedName("lamellarEnabled")
    var lamellarEnabled: Boolean?,

    @SerializedName("lamellarSlatRuntime")
    var lamellarSlatRuntime: BigDecimal?

) : Serializable
