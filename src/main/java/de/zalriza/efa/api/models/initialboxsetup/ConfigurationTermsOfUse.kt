package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Value of "termsOfUse" in Configuration. Like every other section of Configuration it carries its
 * setupState; further fields are not shown in the tree and are skipped.
 */
data class ConfigurationTermsOfUse(
    @field:SerializedName("setupState")
    val setupState: SetupState? = null
) : Serializable
