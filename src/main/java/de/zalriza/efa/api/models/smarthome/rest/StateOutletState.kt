package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "outletState" in IFOnOffConfig, IFOnOffOverview and
 * IFPutUnitInterfacesAllOfOnOffInterface. The tree names none of its values, so gson reads any
 * value as null.
 */
enum class StateOutletState
