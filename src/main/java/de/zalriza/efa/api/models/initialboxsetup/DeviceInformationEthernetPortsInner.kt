package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * UID is required, and the property keeps its uppercase name.
 */
data class DeviceInformationEthernetPortsInner(

    @field:EnumValueName("UID")
    val UID: String

) : Serializable
