/*
 * Maps one service entry of a device description, with all five elements required. The scpd field
 * has no annotation, so the XML read leaves it alone. It must be assigned before findAction is
 * called, which returns the first action whose name matches exactly, or null.
 */
package de.zalriza.efa.core.soap.scpd;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;

public class Service {

    @Element
    public String serviceType;

    @Element
    public String serviceId;

    @Element
    public String SCPDURL;

    @Element
    public String controlURL;

    @Element
    public String eventSubURL;

    public Scpd scpd;

    public final Action findAction(final String actionName) {
        if (actionName == null || actionName.isEmpty()) {
            throw new IllegalArgumentException("Argument actionName must not be empty.");
        }

        // scpd is used here without a null check, so calling findAction before scpd is set throws.
        final List<Action> actionList = scpd.actionList != null ? scpd.actionList : Collections.emptyList();
        for (Action a : actionList) {
            if (a.name.equals(actionName)) {
                return a;
            }
        }
        return null;
    }

}
