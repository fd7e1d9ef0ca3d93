/*
 * Holds one WLAN connection info SOAP response, whose fields Simple XML fills from the named child
 * elements. Because the root is not strict, unknown elements are skipped, and every element is
 * optional. When an element is missing, an int field stays 0 and an Integer or String field stays
 * null. The getters turn the raw strings into enums: band codes, standard letters and a
 * comma-separated mode list. The MLO list arrives as an XML string inside the response and is
 * parsed into a MloList on the first successful getMloList call, then kept.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * SOAP-Response <b>X_AVM-DE_GetWLANConnectionInfoResponse</b>
 */
@Root(name = "X_AVM-DE_GetWLANConnectionInfoResponse", strict = false)
public class GetWlanConnectionInfoResponse {

  @Element(name = "NewAssociatedDeviceMACAddress", required = false)
  private String associatedDeviceMacAddress;
  @Element(name = "NewSSID", required = false)
  private String ssid;
  @Element(name = "NewBSSID", required = false)
  private String bssid;
  @Element(name = "NewBeaconType", required = false)
  private String beaconType;
  /**
   * An int defaults to 0 when the element is missing, so a channel of 0 cannot be told apart from
   * an absent one; the same holds for the signal and speed fields.
   */
  @Element(name = "NewChannel", required = false)
  private int channel;
  @Element(name = "NewStandard", required = false)
  private String standard;
  /**
   * Integer rather than int, so a missing element shows up as null instead of 0.
   */
  @Element(name = "NewX_AVM-DE_AutoChannelEnabled", required = false)
  private Integer autoChannelEnabled;
  @Element(name = "NewX_AVM-DE_FrequencyBand", required = false)
  private String frequencyBand;
  @Element(name = "NewX_AVM-DE_ChannelWidth", required = false)
  private Integer channelWidth;
  @Element(name = "NewX_AVM-DE_SignalStrength", required = false)
  private int signalStrength;
  @Element(name = "NewX_AVM-DE_Speed", required = false)
  private int speed;
  @Element(name = "NewX_AVM-DE_SpeedRX", required = false)
  private int speedRx;
  @Element(name = "NewX_AVM-DE_SpeedMax", required = false)
  private int speedMax;
  @Element(name = "NewX_AVM-DE_SpeedRXMax", required = false)
  private int speedRxMax;
  @Element(name = "NewX_AVM-DE_APMLDMACAddress", required = false)
  private String apMldMacAddress;
  @Element(name = "NewX_AVM-DE_MLDMACAddress", required = false)
  private String clientMldMacAddress;
  @Element(name = "NewX_AVM-DE_MLOModes", required = false)
  private String mloModes;
  /**
   * Raw XML text of the MLO list, kept unparsed until getMloList reads it.
   */
  @Element(name = "NewX_AVM-DE_MLOList", required = false)
  private String mloListInXml;
  /**
   * Filled by getMloList after a successful read; once it is non-null, later calls return it
   * without parsing mloListInXml again.
   */
  public MloList mloList;

  public final String getApMldMacAddress() {
    return apMldMacAddress;
  }

  public final String getAssociatedDeviceMacAddress() {
    return associatedDeviceMacAddress;
  }

  public final BeaconType getBeaconType() {
    // A missing beacon type reaches BeaconType.fromString as an empty string, never as null.
    return BeaconType.fromString(beaconType == null ? "" : beaconType);
  }

  public final int getChannel() {
    return channel;
  }

  public final Integer getChannelWidth() {
    return channelWidth;
  }

  public final String getClientMldMacAddress() {
    return clientMldMacAddress;
  }

  /**
   * Returns null only when the element was absent; any other unlisted code, for example "60000",
   * gives BAND_UNKNOWN, and "5000" gives BAND_5_GHZ.
   */
  public final FrequencyBand getFrequencyBand() {
    if (frequencyBand == null) {
      return null;
    }

    switch (frequencyBand) {
      case "2400":
        return FrequencyBand.BAND_2_GHZ;
      case "5000":
        return FrequencyBand.BAND_5_GHZ;
      case "6000":
        return FrequencyBand.BAND_6_GHZ;
      default:
        return FrequencyBand.BAND_UNKNOWN;
    }
  }

  public final MloList getMloList() {

    // Checking if already set
    if (mloList != null) {
      return mloList;
    }

    try {
      // When read throws, the assignment never happens, so mloList stays null, the caller gets
      // null and the next call parses again.
      mloList = new Persister().read(MloList.class, mloListInXml);

    } catch (RuntimeException e) {
      return null;
    } catch (Exception e) {
      return null;
    }

    return mloList;
  }

  /**
   * Null input gives null and an empty string gives an empty list, not the single UNKNOWN entry
   * that split would produce. Matching is case-sensitive, so "AUTO" maps to MLO_MODE_UNKNOWN.
   */
  public final List<MloMode> getMloModes() {
    if (mloModes == null) {
      return null;
    }
    if (mloModes.isEmpty()) {
      return Collections.emptyList();
    }

    // Comma-separated list, empty entries are kept
    String[] parts = mloModes.split(",", -1);
    // The result holds one entry per part, in the order the parts appear.
    List<MloMode> modes = new ArrayList<>(parts.length);

    for (String mode : parts) {
      MloMode parsed;
      switch (mode) {
        case "emlmr_nstr":
          parsed = MloMode.MLO_MODE_EMLMR_NSTR;
          break;
        case "emlmr_str":
          parsed = MloMode.MLO_MODE_EMLMR_STR;
          break;
        case "emlsr_str":
          parsed = MloMode.MLO_MODE_EMLSR_STR;
          break;
        case "emlsr_nstr":
          parsed = MloMode.MLO_MODE_EMLSR_NSTR;
          break;
        case "auto":
          parsed = MloMode.MLO_MODE_AUTO;
          break;
        case "mlsr":
          parsed = MloMode.MLO_MODE_MLSR;
          break;
        case "mlmr_nstr":
          parsed = MloMode.MLO_MODE_MLMR_NSTR;
          break;
        case "mlmr_str":
          parsed = MloMode.MLO_MODE_MLMR_STR;
          break;
        default:
          parsed = MloMode.MLO_MODE_UNKNOWN;
          break;
      }
      modes.add(parsed);
    }

    return modes;
  }

  public final int getSignalStrength() {
    return signalStrength;
  }

  public final int getSpeed() {
    return speed;
  }

  public final int getSpeedMax() {
    return speedMax;
  }

  public final int getSpeedRx() {
    return speedRx;
  }

  public final int getSpeedRxMax() {
    return speedRxMax;
  }

  /**
   * Never returns null: a null or unlisted value, or one in a different case such as "AX", gives
   * UNKNOWN.
   */
  public final WifiStandard getWifiStandard() {
    if (standard != null) {
      switch (standard) {
        case "b":
          return WifiStandard.B;
        case "g":
          return WifiStandard.G;
        case "n":
          return WifiStandard.N;
        case "ac":
          return WifiStandard.AC;
        case "ax":
          return WifiStandard.AX;
        case "be":
          return WifiStandard.BE;
        default:
          break;
      }
    }
    return WifiStandard.UNKNOWN;
  }

  /**
   * Prints the raw strings rather than the parsed enums; the MLO XML text appears under the label
   * mloNodes, and the parsed mloList is not printed.
   */
  @Override
  public final String toString() {
    return "GetWlanConnectionInfoResponse{" +
            "associatedDeviceMacAddress='" + associatedDeviceMacAddress + '\'' +
            ", ssid='" + ssid + '\'' +
            ", bssid='" + bssid + '\'' +
            ", beaconType='" + beaconType + '\'' +
            ", channel=" + channel +
            ", standard='" + standard + '\'' +
            ", autoChannelEnabled=" + autoChannelEnabled +
            ", frequencyBand=" + frequencyBand +
            ", channelWidth=" + channelWidth +
            ", signalStrength=" + signalStrength +
            ", speed=" + speed + ", speedRx=" + speedRx + ", speedMax=" + speedMax +
            ", speedRxMax=" + speedRxMax +
            ", clientMldMacAddress=" + clientMldMacAddress +
            ", apMldMacAddress=" + apMldMacAddress+
            ", mloModes=" + mloModes +
            ", mloNodes=" + mloListInXml +
            '}';
  }
}
