/*
 * Holds the optional WPS status string from a set-WPS-config response; with no getter, toString is
 * the only way this code exposes it.
 */
package de.zalriza.efa.api.models.wlanconfiguration;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SOAP-Response <b>X_AVM-DE_SetWPSConfig</b>
 */
@Root(name = "X_AVM-DE_SetWPSConfig")
public class SetWpsConfigResponse {

  @Element(name = "NewX_AVM-DE_WPSStatus", required = false)
  private String wpsStatus;

  @Override
  public final String toString() {
    return "SetWpsConfigResponse(, " +
            "wpsStatus = " + wpsStatus +
            ")";
  }
}
