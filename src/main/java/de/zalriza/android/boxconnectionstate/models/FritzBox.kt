/*
 * Every FritzBox equals every other FritzBox and hashes to 0, and toString returns the same fixed
 * text whatever the instance.
 */
package de.zalriza.android.boxconnectionstate.models

class FritzBox {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FritzBox) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "FritzBox(macA=null, ipAddress=null, udn=null)"
    }
}
