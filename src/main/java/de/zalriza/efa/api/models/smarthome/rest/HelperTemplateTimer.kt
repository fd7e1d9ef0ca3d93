package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable

/**
 * Value of "timer" in EndpointConfigurationGetTemplateAllOfTemplate,
 * EndpointConfigurationPostTemplateAllOfTemplate and EndpointConfigurationPutTemplateAllOfTemplate.
 * The tree shows none of its fields, so gson reads it as an empty object and skips what the answer
 * holds inside it.
 */
class HelperTemplateTimer : Serializable {
    override fun equals(other: Any?): Boolean = other is HelperTemplateTimer

    override fun hashCode(): Int = 0

    override fun toString(): String = "HelperTemplateTimer()"
}
