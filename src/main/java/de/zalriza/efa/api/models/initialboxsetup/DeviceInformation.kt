package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * ethernetPorts is required and non-null but may be empty. The three flags default to null.
 */
data class DeviceInformation(

    @field:EnumValueName("ethernetPorts")
    val ethernetPorts: List<DeviceInformationEthernetPortsInner>,

    @field:EnumValueName("isPartOfMeshSet")
    val isPartOfMeshSet: Boolean? = null,

    @field:EnumValueName("isSfpModuleRequired")
    val isSfpModuleRequired: Boolean? = null,

    @field:EnumValueName("hasEuicc")
    val hasEuicc: Boolean? = null

) : Serializable
