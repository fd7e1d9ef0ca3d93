package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "blindState" in IFBlindConfig, IFBlindOverview and
 * IFPutUnitInterfacesAllOfBlindInterface. The tree names none of its values, so gson reads any
 * value as null.
 */
enum class StateBlindState
