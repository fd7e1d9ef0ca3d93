/*
 * Maps the WLAN extended info response with Simple XML; only the access point type is exposed
 * through a getter, and the other fields appear nowhere else in the code shown. The access point
 * type is the one element without required=false, so Simple XML rejects a response that lacks it.
 * The nested enum turns its text into NORMAL or GUEST.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SOAP-Response <b>X_AVM-DE_GetWLANExtInfo</b>
 */
@Root(name = "X_AVM-DE_GetWLANExtInfo")
public class GetWlanExtInfoResponse {
  @Element(name = "NewX_AVM-DE_LastChangedStamp", required = false)
  private int lastChangedStamp;

  @Element(name = "NewX_AVM-DE_TimeoutActive", required = false)
  private String timeoutActive;
  @Element(name = "NewX_AVM-DE_Timeout", required = false)
  private String timeout;
  @Element(name = "NewX_AVM-DE_TimeRemain", required = false)
  private String timeRemaining;

  @Element(name = "NewX_AVM-DE_APEnabled", required = false)
  private int enabled;

  @Element(name = "NewX_AVM-DE_EncryptionMode", required = false)
  private String encryptionMode;

  /**
   * Required by default, so a read fails when this element is missing.
   */
  @Element(name = "NewX_AVM-DE_APType")
  private String apType;

  @Element(name = "NewX_AVM-DE_NoForcedOff", required = false)
  private String noForcedOff;

  @Element(name = "NewX_AVM-DE_UserIsolation", required = false)
  private String userIsolation;

  public final AccessPointType getAccessPointType() {
    // Throws IllegalArgumentException for any text other than normal or guest, and for null as
    // well, because equalsIgnoreCase(null) is false.
    return AccessPointType.fromString(apType);
  }

  public enum AccessPointType {
    NORMAL("normal"),
    GUEST("guest");

    private final String name;

    AccessPointType(String name) {
      this.name = name;
    }

    /**
     * The comparison ignores case, so "Guest" and "GUEST" both map to GUEST.
     */
    public static AccessPointType fromString(String name) {
      for (AccessPointType type : AccessPointType.values()) {
        if (type.name.equalsIgnoreCase(name)) {
          return type;
        }
      }
      throw new IllegalArgumentException("No enum for value: " + name);
    }

    /**
     * Gives the lower-case wire text, for example "guest", rather than the constant name.
     */
    @Override
    public final String toString() {
      return name;
    }
  }
}
