package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

/**
 * Value of "threshold" in HelperTriggerTriggersItem. The tree shows none of its fields, so gson
 * reads it as an empty object and skips what the answer holds inside it.
 */
class HelperTriggerThreshold : Serializable {
    override fun equals(other: Any?): Boolean = other is HelperTriggerThreshold

    override fun hashCode(): Int = 0

    override fun toString(): String = "HelperTriggerThreshold()"
}
