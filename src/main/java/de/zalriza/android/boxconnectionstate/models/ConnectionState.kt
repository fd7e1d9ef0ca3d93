/*
 * Pairs the client's connection state with a box state that can only be of the Blocked type.
 */
package de.zalriza.android.boxconnectionstate.models

data class ConnectionState(val clientState: ClientConnectionState, val boxState: BoxConnectionState.Blocked) {
    companion object {
        val DISCONNECTED= ConnectionState(ClientConnectionState.Blocked, BoxConnectionState.Blocked())
    }

    /**
     * DISCONNECTED prints as "Blocked, Blocked(macA=BLOCKED)".
     */
    override fun toString(): String {
        return "$clientState, $boxState"
    }
}
