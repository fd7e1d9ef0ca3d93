/*
 * Pairs an optional Access with an optional Technology, and Gson maps each one to its annotated
 * JSON key.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StartInternetConfigurationRequest(
    @field:SerializedName("access") val access: Access? = null,
    @field:SerializedName("technology") val technology: Technology? = null
) : Serializable
