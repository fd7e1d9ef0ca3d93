package de.zalriza.efa.api.models.appregistration;

import org.simpleframework.xml.Text;

/**
 * A right of the app registration (NewAppRight, NewNasRight, ...), kept as the text the router
 * sends or is sent: the tree names none of the values, so no set of constants is fixed here.
 */
public class Permission {

    @Text
    private String value;

    @Override
    public final String toString() {
        return value;
    }
}
