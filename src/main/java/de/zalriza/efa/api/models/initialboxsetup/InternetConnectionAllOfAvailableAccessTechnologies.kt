/*
 * Holds one access option together with a flag saying whether switching to it needs a reboot,
 * mapped to JSON keys by Gson.
 */
package de.zalriza.efa.api.models.initialboxsetup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InternetConnectionAllOfAvailableAccessTechnologies(

    @SerializedName(value="access")
    val access: Access,

    @SerializedName(value="isRebootRequired")
    val isRebootRequired: Boolean

): Serializable
