package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Both the UID and the request are required. Neither has a default.
 */
data class EsimInstallationInfoClientRelay (

    @EnumValueName("UID")
    val UID: String,
    @EnumValueName("httpRequest")
    val httpRequest: EsimInstallationInfoClientRelayHttpRequest

) : Serializable
