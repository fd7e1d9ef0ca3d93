/*
 * Wraps a single Ethernet port's identifier, read from the JSON key UID.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DeviceInformationEthernetPortsInner(

    @field:SerializedName("UID")
    val UID: String

) : Serializable
