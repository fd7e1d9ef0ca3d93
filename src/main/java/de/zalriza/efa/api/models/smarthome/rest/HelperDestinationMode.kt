package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "destinationMode" in IFButtonConfig. The tree names none of its values, so gson reads
 * any value as null.
 */
enum class HelperDestinationMode
