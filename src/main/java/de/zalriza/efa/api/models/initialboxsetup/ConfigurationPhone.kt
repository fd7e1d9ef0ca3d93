/*
 * Pairs the phone section's setup state with an optional list of number collections.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ConfigurationPhone(

    @field:SerializedName("setupState")
    val setupState: SetupState,

    @field:SerializedName("numbers")
    val numbers: List<CollectionOfNumbers>? = null

) : Serializable
