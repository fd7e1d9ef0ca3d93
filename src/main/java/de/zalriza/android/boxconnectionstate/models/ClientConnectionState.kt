package de.zalriza.android.boxconnectionstate.models

sealed class ClientConnectionState {

    /**
     * The client is blocked.
     */
    object Blocked : ClientConnectionState()

    /**
     * No network connection is available.
     */
    object Offline : ClientConnectionState()

    /**
     * Network state is unknown.
     */
    object Unknown : ClientConnectionState()

    /**
     * Client connected to the Internet through LAN.
     */
    class Lan protected constructor() : ClientConnectionState() {
        /**
         * Type-only equality, so any two Lan instances match, like the singleton objects above.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Lan
        }

        override fun hashCode(): Int = Lan::class.java.hashCode()

        override fun toString(): String = "Lan(connectionType=null, networkState=null, mobileConnection=null)"
    }

    /**
     * Client connected to the Internet through WAN.
     */
    class Wan protected constructor() : ClientConnectionState() {
        /**
         * Same type-only equality as Lan.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Wan
        }

        override fun hashCode(): Int = Wan::class.java.hashCode()

        override fun toString(): String = "Wan(networkState=null, mobileConnection=null)"
    }


    /**
     * Client connected to the Internet through VPN.
     */
    class Vpn protected constructor() : ClientConnectionState() {
        /**
         * Same type-only equality as Lan.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Vpn
        }

        override fun hashCode(): Int = Vpn::class.java.hashCode()

        override fun toString(): String = "Vpn(networkState=null, mobileConnection=null)"
    }

    /**
     * Only the objects use this, e.g. Offline prints "Offline". Lan, Wan and Vpn override it with
     * fixed text.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
