/*
 * Five nullable string readings, temperature through humidity, all null unless given.
 */
package de.zalriza.efa.api.models.smarthome.common

data class DeviceStatistics(
    val temperature: String? = null,
    val voltage: String? = null,
    val power: String? = null,
    val energy: String? = null,
    val humidity: String? = null,
)
