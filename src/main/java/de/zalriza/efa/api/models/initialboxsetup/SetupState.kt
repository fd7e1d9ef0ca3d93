package de.zalriza.efa.api.models.initialboxsetup

/**
 * Value of "setupState" in ConfigurationEmail, ConfigurationLocation and 7 more. The tree names
 * none of its values, so gson reads any value as null.
 */
enum class SetupState
