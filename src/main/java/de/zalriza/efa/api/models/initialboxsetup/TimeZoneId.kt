package de.zalriza.efa.api.models.initialboxsetup

/**
 * Value of "timeZone" in Country and Location. The tree names none of its values, so gson reads any
 * value as null.
 */
enum class TimeZoneId
