package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import unnamed.EnumValueName

/**
 * One header entry. In a List, order is kept and duplicate names are allowed.
 */
data class EsimInstallationInfoClientRelayHttpRequestHeadersInner (

    @EnumValueName("name")
    val name: String,
    @EnumValueName("value")
    val value: String

) : Serializable
