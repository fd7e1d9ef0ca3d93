package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Both fields default to null, and an empty destinationNumbers list is accepted.
 */
data class IFTemplateDialHelper(

    @EnumValueName("destinationNumbers")
    val destinationNumbers: List<String>? = null,

    @EnumValueName("message")
    val message: String? = null

): Serializable
