package de.zalriza.efa.api.models.initialboxsetup

import java.io.Serializable

/**
 * Value of "registrationOptions" in ConfigurationEmail. The tree shows none of its fields, so gson
 * reads it as an empty object and skips what the answer holds inside it.
 */
class ConfigurationEmailRegistrationOptions : Serializable {
    override fun equals(other: Any?): Boolean = other is ConfigurationEmailRegistrationOptions

    override fun hashCode(): Int = 0

    override fun toString(): String = "ConfigurationEmailRegistrationOptions()"
}
