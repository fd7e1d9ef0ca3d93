package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

/**
 * Value of "daily" in HelperTriggerTriggersItem. The tree shows none of its fields, so gson reads
 * it as an empty object and skips what the answer holds inside it.
 */
class HelperTriggerDaily : Serializable {
    override fun equals(other: Any?): Boolean = other is HelperTriggerDaily

    override fun hashCode(): Int = 0

    override fun toString(): String = "HelperTriggerDaily()"
}
