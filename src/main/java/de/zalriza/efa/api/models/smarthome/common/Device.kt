/*
 * An immutable record of 21 fields in which every field except isConnected is a nullable string
 * defaulting to null.
 */
package de.zalriza.efa.api.models.smarthome.common

/**
 * isConnected is the only non-null field and defaults to false, so a Device built with no
 * arguments counts as disconnected. Battery values and flags such as isBatteryLow stay strings
 * rather than numbers or booleans.
 */
data class Device(
    val uid: String? = null,
    val ain: String? = null,
    val name: String? = null,
    val productName: String? = null,
    val manufacturer: String? = null,
    val firmwareVersion: String? = null,
    val isConnected: Boolean = false,
    val productCategory: String? = null,
    val batteryValue: String? = null,
    val isBatteryLow: String? = null,
    val unitUids: String? = null,
    val batteryState: String? = null,
    val icons: String? = null,
    val isDeviceSubscribedLocally: String? = null,
    val lastConnectionTime: String? = null,
    val radioBaseSerial: String? = null,
    val isUpdateAvailable: String? = null,
    val pushMail: String? = null,
    val etsiId: String? = null,
    val isBatteryPowered: String? = null,
    val isExternallyPowered: String? = null,
)
