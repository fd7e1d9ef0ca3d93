package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "unitType" in EndpointConfigurationGroupAllOfUnit, EndpointConfigurationPutUnit and 4
 * more. The tree names none of its values, so gson reads any value as null.
 */
enum class TypeUnitType
