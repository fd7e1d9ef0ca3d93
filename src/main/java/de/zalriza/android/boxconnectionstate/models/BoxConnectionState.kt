/*
 * Models the box's connection mode as a closed set of states. Every variant except Blocked is a
 * stateless class whose equals treats all of its instances as equal. Comparisons therefore act as
 * they would with singletons, even though new instances can still be created. Blocked is a data
 * class that carries macA, which defaults to "BLOCKED".
 */
package de.zalriza.android.boxconnectionstate.models

sealed class BoxConnectionState {

    /**
     * Box is currently in Wan mode.
     */
    class Wan : BoxConnectionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Wan
        }

        /**
         * The hash depends only on the class, matching equals, so any two Wan instances land on
         * the same key in sets and maps.
         */
        override fun hashCode(): Int = javaClass.hashCode()

        /**
         * The fixed text overrides the base simple-name toString. All variants here have their own
         * toString, and Blocked gets its generated data-class one.
         */
        override fun toString(): String = "Wan(macA=null)"
    }

    /**
     * Box is currently in LAN mode.
     */
    class Lan : BoxConnectionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Lan
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Lan(macA=null)"
    }

    /**
     * Box is currently in VPN mode.
     */
    class Vpn : BoxConnectionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Vpn
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Vpn(macA=null)"
    }

    /**
     * Box is currently disconnected.
     */
    class Disconnected : BoxConnectionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Disconnected
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Disconnected(macA=null)"
    }

    /**
     * Communication with box is blocked.
     */
    data class Blocked(val macA: String = "BLOCKED") : BoxConnectionState()

    /**
     * Communication with box is not initialized.
     */
    class NotInitialized : BoxConnectionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is NotInitialized
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NotInitialized(macA=null)"
    }

    /**
     * Every variant shown replaces this simple-name form, so it only applies to other subclasses.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
