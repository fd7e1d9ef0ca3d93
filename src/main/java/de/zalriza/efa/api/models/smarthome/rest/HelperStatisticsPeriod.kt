package de.zalriza.efa.api.models.smarthome.rest

/**
 * Period of a statistics series ("period" of the HelperStatisticsUnit*Inner entries). These are the
 * periods that RestConverters counts as supported; the tree names no others and no JSON spelling.
 */
enum class HelperStatisticsPeriod {
    DAY,
    WEEK,
    MONTH,
    TWO_YEARS,
}
