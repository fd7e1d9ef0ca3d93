package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

import unnamed.EnumValueName

/**
 * Every field has a default, so Accepted() constructs with restartDetails left null.
 */
data class Accepted(

    @field:EnumValueName("restartDetails")
    val restartDetails: AcceptedRestartDetails? = null

) : Serializable
