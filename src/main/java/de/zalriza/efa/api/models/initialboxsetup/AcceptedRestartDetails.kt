package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Every field is optional and defaults to null, so check each one before use.
 */
data class AcceptedRestartDetails(

    @field:EnumValueName("expectedDowntimeDuration")
    val expectedDowntimeDuration: Int? = null,

    @field:EnumValueName("newIpAddress")
    val newIpAddress: String? = null,

    @field:EnumValueName("newSSID")
    val newSSID: String? = null,

    @field:EnumValueName("newWifiPassword")
    val newWifiPassword: String? = null

) : Serializable
