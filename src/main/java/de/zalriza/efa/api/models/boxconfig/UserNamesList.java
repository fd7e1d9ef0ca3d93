/*
 * Collects the Username elements that sit directly under a List root; inline is true, so no
 * wrapping element is expected.
 */
package de.zalriza.efa.api.models.boxconfig;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "List", strict = false)
public class UserNamesList {

    @ElementList(entry = "Username", required = false, inline = true)
    private List<UserName> userNames;

    public final List<UserName> getUserNames() {
        // Returns an immutable empty list when no Username element was present, so this never
        // returns null.
        return userNames == null ? Collections.emptyList() : userNames;
    }

    @Override
    public final String toString() {
        return "UserNamesList{userNames=" + userNames + "}";
    }
}
