/*
 * Holds the JSON body of an accepted setup request, which may carry restart details.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Accepted(

    @field:SerializedName("restartDetails")
    val restartDetails: AcceptedRestartDetails? = null

) : Serializable
