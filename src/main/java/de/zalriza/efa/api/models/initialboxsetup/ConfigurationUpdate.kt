/*
 * Holds the update section's setup state and an optional flag for whether update checks are
 * enabled.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ConfigurationUpdate(

    @field:SerializedName("setupState")
    val setupState: SetupState,

    @field:SerializedName("updateCheckEnabled")
    val updateCheckEnabled: Boolean? = null

) : Serializable
