/*
 * Describes one API error with a required integer code, the field it concerns, a message and
 * untyped extra data.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * extension is typed Any, so Gson fills it with whatever generic map, list or primitive the JSON
 * holds.
 */
data class Error(

    @field:SerializedName("code")
    val code: Int,

    @field:SerializedName("field")
    val field: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("extension")
    val extension: Any? = null

) : Serializable
