package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * All fields default to null, and extensions may be null rather than empty, so check both.
 */
data class CollectionOfNumbersDdi(

    @field:EnumValueName("baseNumber")
    val baseNumber: NumberItem? = null,

    @field:EnumValueName("reception")
    val reception: ExtensionItem? = null,

    @field:EnumValueName("length")
    val length: Int? = null,

    @field:EnumValueName("extensions")
    val extensions: List<ExtensionItem>? = null

) : Serializable
