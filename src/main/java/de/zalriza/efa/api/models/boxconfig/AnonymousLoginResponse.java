/*
 * Reads the anonymous and button login flags from a GetAnonymousLoginResponse element and turns
 * their numeric values into booleans.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;


@Root(name = "GetAnonymousLoginResponse")
public class AnonymousLoginResponse {

    @Element(name = "NewX_AVM-DE_AnonymousLoginEnabled")
    private int anonymousLoginEnabled;
    @Element(name = "NewX_AVM-DE_ButtonLoginEnabled", required = false)
    private Integer buttonLoginEnabled;

    public final boolean isAnonymousLoginEnabled() {
        // Only exactly 1 counts as enabled; 0, 2 or any other value gives false.
        return anonymousLoginEnabled == 1;
    }

    public final Boolean getButtonLoginEnabled() {
        // Returns null when the element was absent, so unknown differs from off; any nonzero
        // value, e.g. 2, gives true.
        return buttonLoginEnabled == null ? null : buttonLoginEnabled != 0;
    }
}
