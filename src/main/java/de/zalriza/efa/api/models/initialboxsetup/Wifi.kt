package de.zalriza.efa.api.models.initialboxsetup

import n8.c_2

/**
 * Ssid and password may be null; generated toString prints the password.
 */
data class Wifi(
    @c_2("setupState")
    private var setupState: SetupState,
    @c_2("ssid")
    private var ssid: String?,
    @c_2("password")
    private var password: String?
)
