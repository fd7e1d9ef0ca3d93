/*
 * Reads an optional support data flag and reports it as a boolean.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "X_AVM-DE_GetSupportDataEnableResponse",strict = false)
public class GetSupportDataEnableResponse {

    @Element(name = "NewX_AVM-DE_SupportDataEnabled", required = false)
    private int rawEnabled;

    public final boolean isSupportDataEnabled() {
        // Only 1 counts as true; an absent element leaves 0, which reads as disabled.
        return rawEnabled == 1;
    }

    @Override
    public final String toString() {
        return "GetSupportDataEnable{" + "enabled='" + isSupportDataEnabled() + '\'' + '}';
    }
}
