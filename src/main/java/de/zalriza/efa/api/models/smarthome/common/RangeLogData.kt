/*
 * minimum, maximum and the lock flag, each a nullable string that is null by default.
 */
package de.zalriza.efa.api.models.smarthome.common

data class RangeLogData(
    val minimum: String? = null,
    val maximum: String? = null,
    val isTemperatureLock: String? = null,
)
