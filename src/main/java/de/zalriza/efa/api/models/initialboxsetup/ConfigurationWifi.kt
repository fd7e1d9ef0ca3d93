/*
 * Represents the Wi-Fi section: its required setup state plus an optional network name and
 * password, both held as plain strings.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ConfigurationWifi(

    @field:SerializedName("setupState")
    val setupState: SetupState,

    @field:SerializedName("ssid")
    val ssid: String? = null,

    @field:SerializedName("password")
    val password: String? = null

) : Serializable
