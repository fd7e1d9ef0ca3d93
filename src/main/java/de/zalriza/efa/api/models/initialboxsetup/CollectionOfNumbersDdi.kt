/*
 * Models a block of phone numbers made of a base number and a list of extensions, with a separate
 * reception entry and an integer length, all mapped from JSON by Gson.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CollectionOfNumbersDdi(

    @field:SerializedName("baseNumber")
    val baseNumber: NumberItem? = null,

    @field:SerializedName("reception")
    val reception: ExtensionItem? = null,

    @field:SerializedName("length")
    val length: Int? = null,

    @field:SerializedName("extensions")
    val extensions: List<ExtensionItem>? = null

) : Serializable
