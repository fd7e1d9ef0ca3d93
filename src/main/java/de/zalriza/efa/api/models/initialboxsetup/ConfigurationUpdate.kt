package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Only setupState is required. A null updateCheckEnabled means not given, not false.
 */
data class ConfigurationUpdate(

    @field:EnumValueName("setupState")
    val setupState: SetupState,

    @field:EnumValueName("updateCheckEnabled")
    val updateCheckEnabled: Boolean? = null

) : Serializable
