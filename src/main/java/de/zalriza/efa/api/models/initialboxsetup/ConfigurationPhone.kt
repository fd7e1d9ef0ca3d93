package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * setupState is required. numbers defaults to null, not an empty list.
 */
data class ConfigurationPhone(

    @field:EnumValueName("setupState")
    val setupState: SetupState,

    @field:EnumValueName("numbers")
    val numbers: List<CollectionOfNumbers>? = null

) : Serializable
