package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "type" in HelperTriggerTriggersItem. The tree names none of its values, so gson reads
 * any value as null.
 */
enum class TypeTriggerTypeDefinitions
