package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Java serialization fails if extension holds a value that is not Serializable.
 */
data class Error(

    @field:EnumValueName("code")
    val code: Int,

    @field:EnumValueName("field")
    val field: String? = null,

    @field:EnumValueName("message")
    val message: String? = null,

    @field:EnumValueName("extension")
    val extension: Any? = null

) : Serializable
