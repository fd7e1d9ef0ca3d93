/*
 * Holds a box's guest Wi-Fi SSID, key and beacon type, along with the encryption options shown for
 * it. setWifiConfigInfo stores the box response. hasGuestMode, status and both beacon-type lookups
 * dereference that response with !!, so they throw NullPointerException until it has run.
 * buildEncryptionLists reads display names from a string array resource and fills two lists: a
 * fixed legacy list and a list of the types the response allows.
 */
package de.zalriza.android.wlanapp.models

import android.content.Context

import de.zalriza.android.wlanapp.R
import de.zalriza.efa.api.models.wlanconfiguration.BeaconType
import de.zalriza.efa.api.models.wlanconfiguration.GetInfoResponse

class GuestWifiInfo {
    private var noEncryptionDisplayName = ""
    private val legacyEncryptionList = ArrayList<Encryption>()
    val configurableEncryptionList = ArrayList<Encryption>()

    var guestKey = ""
    var ssid = ""
    private var wifiConfigInfo: GetInfoResponse? = null

    var beaconType = BeaconType.UNKNOWN

    private fun equalsBeaconType(name: String): Boolean {
        return name == wifiConfigInfo!!.beaconType.toString()
    }

    /**
     * Both lists are only appended to here, so each call adds every entry again.
     */
    fun buildEncryptionLists(context: Context) {
        val legacyBeaconNames = context.resources.getStringArray(R.array.legacy_encryption_types)
        // Index 3 of the array is the no-encryption name; it is also the fallback for any type
        // missing from type2NameIndexMap.
        noEncryptionDisplayName = legacyBeaconNames[indexOfNonEncrypted]

        for (type in legacyEncryptionBeaconTypes) {
            // OWE has no entry in type2NameIndexMap, so its legacy entry gets the no-encryption
            // name.
            val beaconName = legacyBeaconNames[type2NameIndexMap[type] ?: indexOfNonEncrypted]
            legacyEncryptionList.add(Encryption(type.toString(), beaconName))
        }

        // Without a stored response, the configurable list falls back to TYPE_11i and NONE, so
        // setWifiConfigInfo should run first.
        val possibleBeaconTypes = wifiConfigInfo?.possibleBeaconTypes ?: listOf(
            BeaconType.TYPE_11i,
            BeaconType.NONE
        )

        for (type in possibleBeaconTypes) {
            val beaconName = legacyBeaconNames[type2NameIndexMap[type] ?: indexOfNonEncrypted]
            configurableEncryptionList.add(Encryption(type.toString(), beaconName))
        }
    }

    /**
     * Get index of the wifiConfigInfo BeaconType in configurableEncryptionList.
     * @return Current BeaconType index in configurableEncryptionList if exist.
     * In all other cases -1.
     */
    val configurableBeaconTypeIndex: Int
        get() {
            // Each entry's name is compared with the stored response's beacon type as a string,
            // and the first match wins.
            for ((index, value) in configurableEncryptionList.withIndex()) {
                if (equalsBeaconType(value.name)) {
                    return index
                }
            }
            return -1
        }

    /**
     * Returns "" when the stored beacon type is not in the legacy list.
     */
    fun getLegacyBeaconTypeDisplayName(): String = legacyEncryptionList.find {
        equalsBeaconType(it.name)
    }?.displayName ?: ""

    val legacyNoEncryptionDisplayName: String
        get() = noEncryptionDisplayName

    val password: String?
        get() = guestKey

    val status: String
        get() = wifiConfigInfo!!.status

    fun hasGuestMode(): Boolean {
        return wifiConfigInfo!!.isEnabled
    }

    /**
     * Sets the guest key; an empty password is ignored.
     */
    fun setPassword(password: String) {
        // An empty string leaves the previous key in place; guestKey can still be set to ""
        // directly.
        if (password.isEmpty()) return
        guestKey = password
    }

    fun setWifiConfigInfo(getInfoRes: GetInfoResponse) {
        wifiConfigInfo = getInfoRes
        ssid = getInfoRes.ssid
        // Later changes to beaconType do not affect equalsBeaconType, which reads wifiConfigInfo.
        beaconType = getInfoRes.beaconType
    }

    override fun toString(): String {
        return "GuestWifiInfo{" +
                "legacyEncryptionList=" + legacyEncryptionList +
                ", configurableEncryptionList=" + configurableEncryptionList +
                ", guestKey='" + guestKey + '\'' +
                ", wifiConfigInfo=" + wifiConfigInfo +
                '}'
    }

    companion object {
        private val legacyEncryptionBeaconTypes = listOf(
            BeaconType.WPA_AND_TYPE_11i,
            BeaconType.TYPE_11i,
            BeaconType.WPA,
            BeaconType.NONE,
            BeaconType.WPA3_AND_TYPE_11i,
            BeaconType.OWE_TRANS,
            BeaconType.OWE,
        )
        private val type2NameIndexMap = mapOf(
            BeaconType.WPA_AND_TYPE_11i to 0,
            BeaconType.TYPE_11i to 1,
            BeaconType.WPA to 2,
            BeaconType.NONE to indexOfNonEncrypted,
            BeaconType.WPA3_AND_TYPE_11i to 4,
            BeaconType.OWE_TRANS to 5,
        )
        private const val indexOfNonEncrypted = 3
    }
}
