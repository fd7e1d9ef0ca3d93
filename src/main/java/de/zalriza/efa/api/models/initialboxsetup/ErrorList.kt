package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * errors defaults to null, so an ErrorList may carry no list.
 */
data class ErrorList(

    @field:EnumValueName("errors")
    val errors: List<Error>? = null

) : Serializable
