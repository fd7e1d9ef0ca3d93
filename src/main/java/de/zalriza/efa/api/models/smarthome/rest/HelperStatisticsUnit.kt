package de.zalriza.efa.api.models.smarthome.rest

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Interval values (grid = resolution), stated in order of oldest to newest grid value. Value null means no valid measured value available for the specific grid point.
 * @param temperatures Collected temperatures (ascending)
 * @param humidities Collected relative humidities (ascending)
 * @param voltages Collected voltage (ascending)
 * @param powers Collected powers (ascending)
 * @param energies Collected energies (ascending)
 */
data class HelperStatisticsUnit(

    @SerializedName("temperatures")
    val temperatures: List<HelperStatisticsUnitTemperaturesInner>?,

    @SerializedName("humidities")
    val humidities: List<HelperStatisticsUnitHumiditiesInner>?,

    @SerializedName("voltages")
    val voltages: List<HelperStatisticsUnitVoltagesInner>?,

    @SerializedName("powers")
    val powers: List<HelperStatisticsUnitPowersInner>?,

    @SerializedName("energies")
    val energies: List<HelperStatisticsUnitEnergiesInner>?

) : Serializable
