/*
 * Describes a country entry by its required country string, with optional time zones and a flag
 * for DSL multi-annex support.
 */
package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Country(

    @field:SerializedName("country")
    val country: String,

    @field:SerializedName("timeZone")
    val timeZone: List<TimeZoneId>? = null,

    @field:SerializedName("hasDslMultiAnnex")
    val hasDslMultiAnnex: Boolean? = null

) : Serializable
