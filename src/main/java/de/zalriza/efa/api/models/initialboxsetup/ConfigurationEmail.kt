/*
 * Captures the email section of setup: its state, whether receiving is on, the address, and the
 * offered versus chosen registration options.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * setupState has no default, so Kotlin callers must always supply it; the other fields stay null
 * when omitted.
 */
data class ConfigurationEmail(

    @field:SerializedName("setupState")
    val setupState: SetupState,

    @field:SerializedName("receiveEnabled")
    val receiveEnabled: Boolean? = null,

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("availableRegistrationOptions")
    val availableRegistrationOptions: List<String>? = null,

    @field:SerializedName("registrationOptions")
    val registrationOptions: ConfigurationEmailRegistrationOptions? = null

) : Serializable
