/*
 * Five nullable string fields, two of them lock flags, all defaulting to null.
 */
package de.zalriza.efa.api.models.smarthome.common

data class OnOffInterface(
    val onOff: String? = null,
    val state: String? = null,
    val outletState: String? = null,
    val isLockedDeviceLocal: String? = null,
    val isLockedDeviceApi: String? = null,
)
