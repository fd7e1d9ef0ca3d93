/*
 * Four nullable string fields, plus interval and count as Ints that default to zero.
 */
package de.zalriza.efa.api.models.smarthome.common

data class StatisticModule(
    val values: String? = null,
    val statisticsState: String? = null,
    val period: String? = null,
    val interval: Int = 0,
    val count: Int = 0,
    val dataTime: String? = null,
)
