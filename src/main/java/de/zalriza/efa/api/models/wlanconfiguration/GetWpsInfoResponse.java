/*
 * Holds the optional WPS mode and status strings read from a WPS info response; it has no getters,
 * so the values are visible only through toString.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SOAP-Response <b>X_AVM-DE_GetWPSInfo</b>
 */
@Root(name = "X_AVM-DE_GetWPSInfo")
public class GetWpsInfoResponse {

  @Element(name = "NewX_AVM-DE_WPSMode", required = false)
  private String wpsMode;

  @Element(name = "NewX_AVM-DE_WPSStatus", required = false)
  private String wpsStatus;

  @Override
  public final String toString() {
    return "GetWpsInfoResponse(" +
            "wpsMode = " + wpsMode + ", " +
            "wpsStatus = " + wpsStatus +
            ")";
  }
}
