package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * setupState is the only required field. The rest default to null, so an address without
 * registrationOptions is valid.
 */
data class ConfigurationEmail(

    @field:EnumValueName("setupState")
    val setupState: SetupState,

    @field:EnumValueName("receiveEnabled")
    val receiveEnabled: Boolean? = null,

    @field:EnumValueName("address")
    val address: String? = null,

    @field:EnumValueName("availableRegistrationOptions")
    val availableRegistrationOptions: List<String>? = null,

    @field:EnumValueName("registrationOptions")
    val registrationOptions: ConfigurationEmailRegistrationOptions? = null

) : Serializable
