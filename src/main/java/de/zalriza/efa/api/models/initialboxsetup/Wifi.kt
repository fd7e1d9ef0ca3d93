/*
 * Carries the Wi-Fi setup state plus an optional SSID and password, which Gson maps to JSON keys
 * of the same names.
 */
package de.zalriza.efa.api.models.initialboxsetup

import com.google.gson.annotations.SerializedName

data class Wifi(
    @SerializedName("setupState")
    private var setupState: SetupState,
    @SerializedName("ssid")
    private var ssid: String?,
    @SerializedName("password")
    private var password: String?
)
