package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "applyType" in EndpointConfigurationGetTemplate, EndpointConfigurationPostTemplate and 2
 * more. The tree names none of its values, so gson reads any value as null.
 */
enum class TypeApplyTypeDefinitions
