package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * country is required. timeZone and hasDslMultiAnnex default to null.
 */
data class Country(

    @field:EnumValueName("country")
    val country: String,

    @field:EnumValueName("timeZone")
    val timeZone: List<TimeZoneId>? = null,

    @field:EnumValueName("hasDslMultiAnnex")
    val hasDslMultiAnnex: Boolean? = null

) : Serializable
