/*
 * Carries only the setup state of the location section, mapped by Gson.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ConfigurationLocation(

    @field:SerializedName("setupState")
    val setupState: SetupState

) : Serializable
