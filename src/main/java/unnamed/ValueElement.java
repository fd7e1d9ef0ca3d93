/*
 * Immutable name-value pair with value-based equality. Two elements are equal when their names
 * match by equals and their values match by Intrinsics.areEqual, which treats two nulls as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValueElement {

    public final String name;

    public final Object value;

    public ValueElement(Object value, String name) {
        super();

        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this != obj) {
            if (!(obj instanceof ValueElement)) {
                return result;
            }
            ValueElement other = (ValueElement) obj;
            if(this.name.equals(other.name)) {
                if(Intrinsics.areEqual(this.value, other.value)) {
                    return true;
                }

            }
        }
        else {
            return true;
        }


        return result;
    }

    @Override
    public int hashCode() {
        // The name must be non-null here, as in equals; for example, name "a" (hash 97) with a
        // null value gives 97 * 31 + 0 = 3007.
        int nameHash = this.name.hashCode();
        int valueHash = 0;
        if (this.value != null) {
            valueHash = this.value.hashCode();
        }
        return nameHash * 31 + valueHash;
    }

    @Override
    public String toString() {
        return "ValueElement(name=" + this.name + ", value=" + this.value + ')';
    }
}
