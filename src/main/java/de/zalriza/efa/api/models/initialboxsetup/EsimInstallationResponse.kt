package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * This holds a single required field, so it cannot be built without a response.
 */
data class EsimInstallationResponse (

    @EnumValueName("httpResponse")
    val httpResponse: EsimInstallationResponseHttpResponse

) : Serializable
