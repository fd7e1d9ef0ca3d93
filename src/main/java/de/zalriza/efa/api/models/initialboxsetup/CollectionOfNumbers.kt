package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * One entry of ConfigurationPhone.numbers and InitialBoxSetupInformation.supportedSipProviders. Its
 * one known part is the direct-dial collection that CollectionOfNumbersDdi describes; further fields
 * are not shown in the tree and are skipped.
 */
data class CollectionOfNumbers(
    @field:SerializedName("ddi")
    val ddi: CollectionOfNumbersDdi? = null
) : Serializable
