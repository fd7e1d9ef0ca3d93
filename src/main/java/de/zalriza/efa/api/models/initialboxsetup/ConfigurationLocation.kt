package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * setupState has no default, so it must always be supplied.
 */
data class ConfigurationLocation(

    @field:EnumValueName("setupState")
    val setupState: SetupState

) : Serializable
