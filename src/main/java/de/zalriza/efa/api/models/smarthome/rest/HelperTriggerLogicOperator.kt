package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "logicOperator" in EndpointConfigurationGetTrigger, EndpointConfigurationPostTrigger and
 * EndpointConfigurationPutTrigger. The tree names none of its values, so gson reads any value as
 * null.
 */
enum class HelperTriggerLogicOperator
