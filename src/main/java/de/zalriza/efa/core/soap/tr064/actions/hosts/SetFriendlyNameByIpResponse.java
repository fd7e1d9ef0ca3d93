/*
 * Maps an empty reply to setting a friendly name by IP; toString returns fixed text.
 */
package de.zalriza.efa.core.soap.tr064.actions.hosts;

import org.simpleframework.xml.Root;

@Root(name = "X_AVM-DE_SetFriendlyNameByIPResponse")
public class SetFriendlyNameByIpResponse {

    @Override
    public final String toString() {
        return "SetFriendlyNameByIpResponse{ }";
    }
}
