package de.zalriza.efa.api.models.smarthome.rest

/**
 * Value of "blind", "blindAction" in HelperBaseTimerWeeklyObj, IFBlindConfig and 2 more. The tree
 * names none of its values, so gson reads any value as null.
 */
enum class HelperBlindAction
