package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "state" in IFAlertOverview, IFBlindConfig and 17 more. The tree names none of its
 * values, so gson reads any value as null.
 */
enum class StateGenericState
