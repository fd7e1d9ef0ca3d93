/*
 * Records the privacy-policy section's setup state and two nullable flags about data collection,
 * one for whether it is enabled and one for whether it is active.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ConfigurationPrivacyPolicy(

    @field:SerializedName("setupState")
    val setupState: SetupState,

    @field:SerializedName("avmDataCollectionEnabled")
    val avmDataCollectionEnabled: Boolean? = null,

    @field:SerializedName("isAvmDataCollectionActive")
    val isAvmDataCollectionActive: Boolean? = null

) : Serializable
