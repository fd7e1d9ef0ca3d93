/*
 * Holds one user entry from the nested list: the element text is the name and the last_user
 * attribute carries a flag.
 */
package de.zalriza.efa.api.models.boxconfig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Username", strict = false)
public class UserName {

    @Attribute(name = "last_user")
    private int lastUser;
    @Text
    private String name;

    public final String getName() {
        return this.name;
    }

    /**
     * Only 1 counts as true; the attribute is required, so an entry without it fails the list
     * parse, which getUserNames turns into an empty list.
     */
    public final boolean isLastUser() {
        return this.lastUser == 1;
    }

    @Override
    public final String toString() {
        return "UserName{" + "name='" + name + '\'' + ", lastUser=" + lastUser + '}';
    }
}
