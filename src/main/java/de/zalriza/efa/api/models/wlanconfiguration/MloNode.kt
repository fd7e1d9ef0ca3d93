/*
 * Holds one MLONode entry. Each XML child is read into a nullable backing field and exposed
 * through a non-null getter, and frequencyBand maps the raw band text to a FrequencyBand. equals,
 * hashCode and toString use the raw fields, so they still show which values were absent. The root
 * is not marked strict = false, so Simple XML rejects child elements that have no matching field.
 */
package de.zalriza.efa.api.models.wlanconfiguration

import java.util.Objects

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "MLONode")
class MloNode {
    // Missing values are reported as "" for strings and -1 for numbers.
    val associatedDeviceMacAddress: String
        get() = _associatedDeviceMacAddress ?: ""
    val channel: Int
        get() = _channel ?: -1
    val channelWidth: Int
        get() = _channelWidth ?: -1

    @Element(name = "X_AVM-DE_ML_FrequencyBand", required = false)
    private var _frequencyBand: String? = null

    /**
     * Only the exact strings 2400, 5000 and 6000 match: "5000" gives BAND_5_GHZ, while an absent
     * element or "5" gives BAND_UNKNOWN.
     */
    val frequencyBand: FrequencyBand
        get() = when (_frequencyBand) {
            "2400" -> FrequencyBand.BAND_2_GHZ
            "5000" -> FrequencyBand.BAND_5_GHZ
            "6000" -> FrequencyBand.BAND_6_GHZ
            else -> FrequencyBand.BAND_UNKNOWN
        }

    val signalStrength: Int
        get() = _signalStrength ?: -1

    @Element(name = "X_AVM-DE_ML_SpeedRX", required = false)
    private var _speedRX: Int? = null

    /**
     * Has no public getter and is used only in equals, hashCode and toString.
     */
    @Element(name = "Index", required = false)
    private var _index: Int? = null

    @Element(name = "X_AVM-DE_ML_AssociatedDeviceMACAddress", required = false)
    private var _associatedDeviceMacAddress: String? = null

    @Element(name = "X_AVM-DE_ML_Channel", required = false)
    private var _channel: Int? = null

    @Element(name = "X_AVM-DE_ML_ChannelWidth", required = false)
    private var _channelWidth: Int? = null

    @Element(name = "X_AVM-DE_ML_SignalStrength", required = false)
    private var _signalStrength: Int? = null

    /**
     * Backs speedTX even though the element name has no TX suffix; in the same way,
     * X_AVM-DE_ML_SpeedMax backs speedMaxTX.
     */
    @Element(name = "X_AVM-DE_ML_Speed", required = false)
    private var _speedTX: Int? = null

    val speedRX: Int
        get() = _speedRX ?: -1

    @Element(name = "X_AVM-DE_ML_SpeedMax", required = false)
    private var _speedMaxTX: Int? = null

    val speedMaxTX: Int
        get() = _speedMaxTX ?: -1

    @Element(name = "X_AVM-DE_ML_SpeedRXMax", required = false)
    private var _speedMaxRX: Int? = null

    val speedMaxRX: Int
        get() = _speedMaxRX ?: -1

    val speedTX: Int
        get() = _speedTX ?: -1

    /**
     * Prints raw values, so an absent channel shows here as null although the channel getter
     * returns -1.
     */
    override fun toString(): String {
        return "MloNode{" +
                "index=" + _index +
                ", associatedDeviceMacAddress=" + _associatedDeviceMacAddress +
                ", channel=" + _channel +
                ", channelWidth=" + _channelWidth +
                ", frequencyBand=" + _frequencyBand +
                ", signalStrength=" + _signalStrength +
                ", speedTX=" + _speedTX +
                ", speedRX=" + _speedRX +
                ", speedMaxTX=" + _speedMaxTX +
                ", speedMaxRX=" + _speedMaxRX +
                '}'
    }

    /**
     * A node whose channel element was absent is not equal to one that reported -1, although both
     * getters return -1.
     */
    override fun equals(other: Any?): Boolean {
        val otherNode = (other as? MloNode) ?: return false

        return _index == otherNode._index &&
                _associatedDeviceMacAddress == otherNode._associatedDeviceMacAddress &&
                _channel == otherNode._channel &&
                _channelWidth == otherNode._channelWidth &&
                _frequencyBand == otherNode._frequencyBand &&
                _signalStrength == otherNode._signalStrength &&
                _speedTX == otherNode._speedTX &&
                _speedRX == otherNode._speedRX &&
                _speedMaxTX == otherNode._speedMaxTX &&
                _speedMaxRX == otherNode._speedMaxRX
    }

    /**
     * Hashes the same ten raw fields that equals compares, so equal nodes get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            _index,
            _associatedDeviceMacAddress,
            _channel,
            _channelWidth,
            _frequencyBand,
            _signalStrength,
            _speedTX,
            _speedRX,
            _speedMaxTX,
            _speedMaxRX
        )
    }
}
