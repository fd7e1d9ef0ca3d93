/*
 * Request body for the support-data action, carrying a single mode element.
 */
package de.zalriza.efa.core.soap.tr064.actions.deviceconfig;

import java.util.Locale;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "X_AVM-DE_SendSupportData")
public class SendSupportData {

    /**
     * Lowercasing with Locale.ROOT makes the default mesh on any platform locale.
     */
    @Element(name = "NewX_AVM-DE_SupportDataMode")
    private String mode = "MESH".toLowerCase(Locale.ROOT);
}
