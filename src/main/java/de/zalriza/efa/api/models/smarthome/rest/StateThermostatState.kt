package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "thermostatState" in IFThermostatConfig and IFThermostatOverview. The tree names none of
 * its values, so gson reads any value as null.
 */
enum class StateThermostatState
