package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 * One series of HelperStatisticsUnit.temperatures, with the fields of its flattened twin
 * common/StatisticModule. values runs from the oldest to the newest grid point; a null entry is a
 * point with no valid measurement. Only the periods in RestConverters.supportedStatisticsPeriods
 * count as supported.
 */
data class HelperStatisticsUnitTemperaturesInner(
    @SerializedName("values")
    val values: List<BigDecimal?>? = null,
    @SerializedName("statisticsState")
    val statisticsState: String? = null,
    @SerializedName("period")
    val period: HelperStatisticsPeriod? = null,
    @SerializedName("interval")
    val interval: Int? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("dataTime")
    val dataTime: Int? = null
) : Serializable
