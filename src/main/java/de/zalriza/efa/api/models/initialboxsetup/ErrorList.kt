/*
 * Wraps the errors an API call returns in a list that may be null.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ErrorList(

    @field:SerializedName("errors")
    val errors: List<Error>? = null

) : Serializable
