package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Only setupState is required. ssid and password default to null.
 */
data class ConfigurationWifi(

    @field:EnumValueName("setupState")
    val setupState: SetupState,

    @field:EnumValueName("ssid")
    val ssid: String? = null,

    @field:EnumValueName("password")
    val password: String? = null

) : Serializable
