/*
 * Lists hardware facts about the device: its Ethernet ports, which are required, and optional
 * flags for mesh-set membership, SFP module need and eUICC presence.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DeviceInformation(

    @field:SerializedName("ethernetPorts")
    val ethernetPorts: List<DeviceInformationEthernetPortsInner>,

    @field:SerializedName("isPartOfMeshSet")
    val isPartOfMeshSet: Boolean? = null,

    @field:SerializedName("isSfpModuleRequired")
    val isSfpModuleRequired: Boolean? = null,

    @field:SerializedName("hasEuicc")
    val hasEuicc: Boolean? = null

) : Serializable
