/*
 * Models one discovered network device and derives facts about it from its stored fields. Its
 * address and port come from the parsed locationUrl. Its role is worked out from MAC comparison
 * and model-name text: gateway, AVM product, repeater or powerline, and link type. setIsAvm fills
 * isAvmProduct from box info, a cached device or the OUI registry. isAvmProduct starts false, so
 * isAvmGateway, isGatewayWithAtLeastIQ17P2 and getLinkTypeFromModelname stay false or "Other"
 * until setIsAvm (or a copy) has set it. Sub-device MACs are kept as one comma-joined string, and
 * the companion holds link-type values, sentinels and column-name constants.
 */
package de.zalriza.android.wlanapp.models

import android.net.Uri
import de.zalriza.android.fundamentals.logger.FileLog
import de.zalriza.android.wlanapp.utils.DeviceNetworkInfo
import de.zalriza.efa.api.models.boxconfig.BoxVersion
import de.zalriza.efa.api.models.boxconfig.JasonBoxInfo
import java.util.Locale
import unnamed.ConnectedWifiInfo
import unnamed.OuiRegistry
import unnamed.WifiBandResolver

class NetworkDevice : BaseNetworkDevice {
    @JvmField var uuid: String? = null
    @JvmField var friendlyName: String? = null
    @JvmField var modelName: String? = null
    @JvmField var locationUrl: String? = null
    @JvmField var mMacList: String? = null
    /**
     * Defaults to nullVersion, parsed from DEFAULT_VERSION, instead of null, so versionString and
     * the version comparison never meet a null BoxVersion.
     */
    @JvmField var boxVersion: BoxVersion = nullVersion

    // Stays false if the product could not be detected or there was no information for detection
    @JvmField var isAvmProduct = false
    @JvmField var externalIp: String? = null
    @JvmField var externalIpTimestamp: Long = 0
    @JvmField var missingUpnpAnswerCount: Int = 0
    /**
     * INVALID_LINK_SPEED (-1) marks an unknown bitrate, but only the client-info constructor sets
     * it; the other constructors leave 0, which hasWanBitrates counts as known.
     */
    var wanBitrateDownstream: Long = 0
    var wanBitrateUpstream: Long = 0
    @JvmField var linkType: String? = null
    @JvmField var isLinkUp: Boolean = false
    @JvmField var wifiStandard: WifiStandard = WifiStandard.UNKNOWN
    @JvmField var channelWidth: WifiChannelWidth = WifiChannelWidth.WIDTH_UNKNOWN
    @JvmField var frequencyBand: WifiFrequencyBand = WifiFrequencyBand.FREQUENCY_BAND_UNKNOWN

    @Transient
    val clientDeviceInfo: DeviceNetworkInfo?

    val isGatewayWithAtLeastIQ17P2: Boolean
        get() = isGateway && isAvmProduct && boxVersion.compareTo(versionIQ17P2) >= 0

    val ip: String
        get() {
            if (!locationUrl.isNullOrEmpty()) {
                return Uri.parse(locationUrl).host ?: DEFAULT_0_IP
            }
            return DEFAULT_0_IP
        }

    val port: Int
        get() {
            if (!locationUrl.isNullOrEmpty()) {
                // Uri.getPort returns -1 when the URL has no explicit port. The 49000 default (the
                // system property "router.port" sets another) applies only when locationUrl is
                // null or empty.
                return Uri.parse(locationUrl).port
            }
            return Integer.getInteger("router.port", 49000)
        }

    /**
     * Compares this device's own macA with gatewayMacA ignoring case; if either is null the device
     * is never a gateway.
     */
    val isGateway: Boolean
        get() {
            if (macA != null && gatewayMacA != null) {
                return macA.equals(gatewayMacA, ignoreCase = true)
            }
            return false
        }

    fun hasClientDeviceInfo(): Boolean {
        return clientDeviceInfo != null
    }

    /**
     * The generic UPnP friendly-name string counts as no name, whatever its letter case.
     */
    val isFriendlyNameValid: Boolean
        get() {
            return !friendlyName.isNullOrEmpty() &&
                    !friendlyName!!.equals(UPNP_FRIENDLY_NAME, ignoreCase = true)
        }

    val isModelNameValid: Boolean
        get() {
            return !modelName.isNullOrEmpty() &&
                    !UNKNOWN_DEVICE_MODEL.equals(modelName, ignoreCase = true)

        }

    val isAvmGateway: Boolean
        get() = isAvmProduct && isGateway

    fun hasWanBitrates(): Boolean =
        wanBitrateDownstream != INVALID_LINK_SPEED && wanBitrateUpstream != INVALID_LINK_SPEED

    /**
     * Falls back from friendlyName to modelName to defaultDeviceName; with friendlyName "FritzBox
     * UPnP/1.0 AVM" and modelName null the result is "Network device".
     */
    val friendlyNameIfAvailable: String
        get() {
            if (isFriendlyNameValid) {
                return friendlyName!!
            }
            return modelNameIfAvailable
        }

    val modelNameIfAvailable: String
        get() {
            if (isModelNameValid) {
                return modelName!!
            }
            return defaultDeviceName
        }

    /**
     * Lower-casing with Locale.US makes "Powerline" and "POWERLINE" match the same way on any
     * device locale.
     */
    val isPowerline: Boolean
        get() {
            return if (modelName != null) {
                modelName!!.lowercase(Locale.US).contains("powerline")
            } else false
        }

    /**
     * Exact, case-sensitive match, unlike isModelNameValid, which ignores case.
     */
    val isUnknownDevice: Boolean
        get() = UNKNOWN_DEVICE_MODEL == modelName

    val versionString: String
        get() = boxVersion.toDisplayString()

    val isRepeaterOrPowerline: Boolean
        get() {
            return if (modelName != null) {
                modelName!!.lowercase(Locale.US).contains("powerline")
                        || modelName!!.lowercase(Locale.US).contains("repeater")
            } else false
        }

    /**
     * Substring test, so "FRITZ!Repeater 600" matches "600"; modelName must be non-null here or
     * the !! throws.
     */
    fun lacksEthernetInterface(): Boolean = REPEATER_WITHOUT_ETHERNET_PARTIAL_MODEL_NAMES.any {
        modelName!!.contains(it)
    }

    /**
     * Marks the link as "Other" and down, with both bitrates set to the invalid sentinel until
     * real values arrive.
     */
    constructor(newClientDeviceInfo: DeviceNetworkInfo) : super() {
        this.clientDeviceInfo = newClientDeviceInfo
        this.linkType = LINK_TYPE_OTHER
        this.isLinkUp = false
        this.wanBitrateDownstream = INVALID_LINK_SPEED
        this.wanBitrateUpstream = INVALID_LINK_SPEED
    }

    constructor() : super() {
        this.clientDeviceInfo = null
    }

    /*
    * This constructor creates a new NetworkDevice object which is a (content) copy of argument.
    * */
    constructor(networkDevice: NetworkDevice?) : super() {
        // For a null argument the result is an empty device; otherwise clientDeviceInfo is left
        // null, missingUpnpAnswerCount restarts at 0, and of the base-class state only id is
        // carried over.
        this.clientDeviceInfo = null

        if (networkDevice == null) {
            return
        }

        this.id = networkDevice.id
        this.externalIp = networkDevice.externalIp
        this.externalIpTimestamp = networkDevice.externalIpTimestamp
        this.boxVersion = networkDevice.boxVersion
        this.missingUpnpAnswerCount = 0
        this.linkType = networkDevice.linkType
        this.isLinkUp = networkDevice.isLinkUp
        this.wanBitrateDownstream = networkDevice.wanBitrateDownstream
        this.wanBitrateUpstream = networkDevice.wanBitrateUpstream
        this.friendlyName = networkDevice.friendlyName
        this.modelName = networkDevice.modelName
        this.locationUrl = networkDevice.locationUrl
        this.mMacList = networkDevice.mMacList
        this.isAvmProduct = networkDevice.isAvmProduct
        this.uuid = networkDevice.uuid
        this.wifiStandard = networkDevice.wifiStandard
        this.channelWidth = networkDevice.channelWidth
        this.frequencyBand = networkDevice.frequencyBand
    }

    /**
     * Box info counts as valid only when both OEM and name are non-null.
     */
    private fun JasonBoxInfo.isValid(): Boolean {
        return this.getOEM() != null && this.name != null
    }

    /**
     * @param jasonBoxInfo may be null.
     * @param cachedDevice may be null.
     */
    @JvmOverloads
    fun setIsAvm(
        macA: String,
        cachedDevice: NetworkDevice?,
        jasonBoxInfo: JasonBoxInfo?,
        suppressLogsAndAnalytics: Boolean = false
    ) {
        // Precedence: valid box info means AVM; invalid box info falls back to the OUI lookup;
        // with no box info a cached device's flag wins over the OUI lookup. Logging happens only
        // when the box info and the OUI lookup disagree, and only if it is not suppressed.
        val macOuiKnown = OuiRegistry.isKnownOui(macA)
        if (jasonBoxInfo != null) {
            if (jasonBoxInfo.isValid()) {
                if (!suppressLogsAndAnalytics && !macOuiKnown) {
                    FileLog.info("AVMDETECT", "JasonBoxInfo with valid fields but OUI registry returns false -> " +
                            "Valid JasonBoxInfo but MAC ${macA} has unknown OUI.")
                }
                isAvmProduct = true
            } else {
                if (!suppressLogsAndAnalytics && macOuiKnown) {
                    FileLog.info("AVMDETECT", "JasonBoxInfo with oem=${jasonBoxInfo.getOEM()} and name=${jasonBoxInfo.name} -> Invalid JasonBoxInfo but OUI is known.")
                }
                isAvmProduct = macOuiKnown
            }
        } else {
            if (cachedDevice != null) {
                isAvmProduct = cachedDevice.isAvmProduct
            } else {
                isAvmProduct = macOuiKnown
            }
        }
    }

    /**
     * Upper-cases only the argument and does a raw substring search of the joined string, so it
     * depends on stored MACs being upper case and also matches partial MACs.
     */
    fun containsSubDeviceMac(mac: String): Boolean {
        if (mMacList != null) {
            val macUpper = mac.uppercase(Locale.US)
            return mMacList!!.contains(macUpper)
        }
        return false
    }

    fun setMacList(macList: Array<String>) {
        this.mMacList = macList.joinToString(",")
    }

    /**
     * Null gives an empty array, but an empty string splits into one empty element.
     */
    fun getMacList(): Array<String> {
        return mMacList?.split(",")?.toTypedArray() ?: arrayOf()
    }

    /**
     * Splits the list and compares whole entries ignoring case, so unlike containsSubDeviceMac a
     * partial MAC does not match.
     */
    fun hasMacAssociated(mac: String?): Boolean {
        return this.mMacList?.split(",")
            ?.any {
                it.equals(mac, true)
            } ?: false
    }

    override fun toString(): String {
        // Standard and band are resolved through WifiBandResolver, not printed from the stored
        // fields.
        val standard = WifiBandResolver.resolveStandard(this)
        // Channel and width are only known for the device the phone is currently connected to
        val channel = if (macA == ConnectedWifiInfo.current.macA) ConnectedWifiInfo.current.channel else -1
        val width = if (macA == ConnectedWifiInfo.current.macA) ConnectedWifiInfo.current.channelWidth else WifiChannelWidth.WIDTH_UNKNOWN
        val band = WifiBandResolver.resolveFrequencyBand(this)
        return "NetworkDevice{mUUID='$uuid', friendlyName='$friendlyName', modelName='$modelName'" +
                ", locationUrl='$locationUrl', mMacList='$mMacList', boxVersion='$boxVersion'" +
                ", isAvmProduct=$isAvmProduct, externalIp='$externalIp', externalIpTimestamp=$externalIpTimestamp" +
                ", missingUpnpAnswerCount=$missingUpnpAnswerCount, wanBitrateDownstream=$wanBitrateDownstream" +
                ", wanBitrateUpstream=$wanBitrateUpstream, linkType='$linkType', isLinkUp=$isLinkUp" +
                ", clientDeviceInfo=$clientDeviceInfo, wifiStandard=$standard, channel=$channel" +
                ", channelWidth=$width, frequencyBand=$band}" + super.toString()
    }

    companion object {

        const val LINK_TYPE_DSL: String = "DSL"
        const val LINK_TYPE_CABLE: String = "Cable"
        const val LINK_TYPE_LTE: String = "LTE"
        const val LINK_TYPE_ETHERNET: String = "Ethernet"
        const val LINK_TYPE_FIBER: String = "FIBER"
        const val LINK_TYPE_OTHER: String = "Other"
        /**
         * Sentinel for an unknown WAN bitrate, checked by hasWanBitrates.
         */
        const val INVALID_LINK_SPEED: Long = -1L

        const val UNKNOWN_DEVICE_MODEL: String = "unknown_device_model"
        private const val UPNP_FRIENDLY_NAME = "FritzBox UPnP/1.0 AVM"

        /**
         * Mutable and shared by every instance; modelNameIfAvailable returns whatever it holds at
         * call time.
         */
        var defaultDeviceName: String = "Network device"

        const val COLUMN_UUID: String = "uuid"

        const val COLUMN_FRIENDLY_NAME: String = "friendly_name"

        const val COLUMN_MODEL_NAME: String = "model_name"

        const val COLUMN_LOCATION: String = "location"

        const val COLUMN_MAC_LIST: String = "maclist"

        const val COLUMN_HARDWARE_ID: String = "hardware_id"

        const val COLUMN_BOX_VERSION: String = "box_version"

        const val COLUMN_IS_AVM_PRODUCT: String = "is_avm_product"

        const val COLUMN_LAST_KNOWN_EXTERNAL_IP: String = "last_known_external_ip"

        const val COLUMN_EXTERNAL_IP_TIMESTAMP: String = "external_ip_timestamp"

        const val COLUMN_MISSING_UPNP_ANSWER_COUNT: String = "missing_upnp_answer_count"

        const val COLUMN_BITRATE_WAN_DOWNSTREAM: String = "bitrate_wan_downstream"

        const val COLUMN_BITRATE_WAN_UPSTREAM: String = "bitrate_wan_upstream"

        const val COLUMN_LINK_TYPE: String = "link_type"

        const val COLUMN_IS_LINK_UP: String = "is_link_up"

        const val COLUMN_WIFI_STANDARD: String = "wifi_standard"

        const val COLUMN_CHANNEL_WIDTH: String = "channel_width"

        const val COLUMN_FREQUENCY_BAND: String = "frequency_band"

        const val COLUMN_IS_LABOR_UPDATE_AVAILABLE: String = "is_labor_update_available"

        const val COLUMN_NEW_VERSION: String = "new_version"

        const val COLUMN_LAST_UPDATE_CHECK_TIMESTAMP: String = "last_update_check_timestamp"

        const val COLUMN_VERSION: String = "version"

        private val REPEATER_WITHOUT_ETHERNET_PARTIAL_MODEL_NAMES = hashSetOf(
            "310",
            "600",
            "1160",
            "N/G"
        )

        const val DEFAULT_0_IP: String = "0.0.0.0"
        private val versionIQ17P2: BoxVersion = BoxVersion.parseVersionOnly("6.88")

        const val DEFAULT_VERSION = "0.00"
        private val nullVersion: BoxVersion = BoxVersion.parseVersionOnly(DEFAULT_VERSION)

        /**
         * Only AVM gateways with a model name are classified, and suffixes are checked before the
         * "FRITZ!Box " prefix. So "FRITZ!Box 6890 LTE" gives LTE, "FRITZ!Box 5490" gives FIBER,
         * "FRITZ!Box 4040" gives Ethernet and "FRITZ!Box 7590" gives DSL; anything else gives
         * "Other".
         */
        fun getLinkTypeFromModelname(networkDevice: NetworkDevice): String {
            val modelName = networkDevice.modelName
            if (modelName != null && networkDevice.isGateway && networkDevice.isAvmProduct) {
                if (modelName.endsWith(" LTE")) {
                    return LINK_TYPE_LTE
                }
                if (modelName.endsWith(" Cable")) {
                    return LINK_TYPE_CABLE
                }
                if (modelName.startsWith("FRITZ!Box ")) {
                    if (modelName.contains("5490") || modelName.contains("5491")) {
                        return LINK_TYPE_FIBER
                    }
                    if (modelName.contains("4040") || modelName.contains("4020")) {
                        return LINK_TYPE_ETHERNET
                    }
                    return LINK_TYPE_DSL
                }
            }
            return LINK_TYPE_OTHER
        }

    }
}
