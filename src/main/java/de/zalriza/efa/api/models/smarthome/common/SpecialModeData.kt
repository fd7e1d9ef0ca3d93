/*
 * enabled and endTime are kept as nullable strings that are null when not given.
 */
package de.zalriza.efa.api.models.smarthome.common

data class SpecialModeData(
    val enabled: String? = null,
    val endTime: String? = null,
)
