package de.zalriza.android.wlanapp.models

import java.util.Locale

import unnamed.BaseModel

/**
 * Base class for network devices that provides the basic properties.
 *
 * Repeater and Powerline are network devices.
 */
abstract class BaseNetworkDevice : BaseModel() {
    companion object {
        const val MODEL_REPEATER = "repeater"
        const val MODEL_POWERLINE = "powerline"

        const val COLUMN_ID = "mId"
        const val COLUMN_MAC_A = "maca"
        const val COLUMN_GATEWAY_MAC_A = "gateway_maca"
    }

    var id = 0

    /**
     * Mac address of the device.
     */
    internal var macA: String? = null

    /**
     * Mac address of the gateway the device is connected to.
     */
    internal var gatewayMacA: String? = ""

    fun getMacA(): String? = macA

    fun setMacA(macA: String?) {
        // Stored upper-cased with Locale.US so MAC comparisons do not depend on the device locale.
        // A null address stays null rather than becoming empty.
        this.macA = macA?.uppercase(Locale.US)
    }

    fun getGatewayMacA(): String? = gatewayMacA

    /**
     * Stores the gateway mac address in upper case, an empty string if none is given.
     */
    fun setGatewayMacA(gatewayMacA: String?) {
        this.gatewayMacA = gatewayMacA?.uppercase(Locale.US) ?: ""
    }

    override fun toString(): String {
        return "BaseNetworkDevice{" +
                "id=" + id +
                ", macA='" + macA + '\'' +
                ", gatewayMacA='" + gatewayMacA + '\'' +
                "} " + super.toString()
    }
}
