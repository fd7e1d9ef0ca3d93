/*
 * Pairs a name with a list of NamedItem entries; the list is kept as passed, not copied.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
    public final String name;
    public final ArrayList<NamedItem> items;

    public NamedList(String name, ArrayList<NamedItem> items) {
        this.name = name;
        this.items = items;
    }
}
