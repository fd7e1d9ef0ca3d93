/*
 * Describes how the device comes back after a restart: the expected downtime and any new IP
 * address, SSID and Wi-Fi password.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class AcceptedRestartDetails(

    @field:SerializedName("expectedDowntimeDuration")
    val expectedDowntimeDuration: Int? = null,

    @field:SerializedName("newIpAddress")
    val newIpAddress: String? = null,

    @field:SerializedName("newSSID")
    val newSSID: String? = null,

    @field:SerializedName("newWifiPassword")
    val newWifiPassword: String? = null

) : Serializable
