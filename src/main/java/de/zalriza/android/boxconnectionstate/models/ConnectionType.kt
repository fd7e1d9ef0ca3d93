package de.zalriza.android.boxconnectionstate.models

sealed class ConnectionType {
    /**
     * Client connected to the Internet through Wifi connection.
     */
    object Wlan : ConnectionType()

    /**
     * Client connected to the Internet through Ethernet.
     */
    object Ethernet : ConnectionType()

    /**
     * Final, so every subtype prints its simple class name, e.g. "Wlan".
     */
    final override fun toString(): String {
        return this::class.java.simpleName
    }
}
