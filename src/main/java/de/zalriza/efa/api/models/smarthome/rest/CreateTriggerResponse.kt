package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import unnamed.EnumValueName

/**
 * Holds only the UID of the created trigger, which is always non-null.
 */
data class CreateTriggerResponse(
    
    @EnumValueName(value = "UID")
    val UID: String
) : Serializable
