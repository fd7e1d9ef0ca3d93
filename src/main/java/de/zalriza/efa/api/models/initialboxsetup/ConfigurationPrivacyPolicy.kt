package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Only setupState is required. A null flag means not given, not false.
 */
data class ConfigurationPrivacyPolicy(

    @field:EnumValueName("setupState")
    val setupState: SetupState,

    @field:EnumValueName("avmDataCollectionEnabled")
    val avmDataCollectionEnabled: Boolean? = null,

    @field:EnumValueName("isAvmDataCollectionActive")
    val isAvmDataCollectionActive: Boolean? = null

) : Serializable
