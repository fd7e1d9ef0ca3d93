/*
 * JSON object element backed by an OrderedTreeMap from names to elements; two instances are equal,
 * and hash alike, exactly when their maps are.
 */
package unnamed;

import java.util.Comparator;

public final class NamedElementMap extends JsonElement {
    public final OrderedTreeMap<String, JsonElement> namedValues;

    public NamedElementMap() {
        Comparator comparator = OrderedTreeMap.NATURAL_ORDER;
        namedValues = new OrderedTreeMap<>(false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NamedElementMap)) return false;
        NamedElementMap other = (NamedElementMap) obj;
        return other.namedValues.equals(this.namedValues);
    }

    @Override
    public int hashCode() {
        return this.namedValues.hashCode();
    }
}
