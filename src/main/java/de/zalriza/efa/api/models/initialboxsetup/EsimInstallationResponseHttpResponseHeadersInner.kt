package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Both fields default to null, so an entry can be built with no arguments.
 */
data class EsimInstallationResponseHttpResponseHeadersInner (

    @EnumValueName("name")
    val name: String? = null,
    @EnumValueName("value")
    val value: String? = null

) : Serializable
