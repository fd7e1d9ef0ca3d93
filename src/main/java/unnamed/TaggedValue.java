/*
 * Immutable pair of a ValueTag and an Integer taken from a builder, compared and hashed by both
 * values.
 */
package unnamed;

import java.util.Arrays;

public final class TaggedValue {
    public final ValueTag tag;
    public final Integer value;

    public TaggedValue(TaggedValueBuilder builder) {
        // These casts throw ClassCastException if the builder holds other types, while null passes
        // both casts.
        this.tag = (ValueTag) builder.tag;
        this.value = (Integer) builder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TaggedValue)) {
            return false;
        }
        TaggedValue taggedValue = (TaggedValue) obj;
        if (ObjectComparison.isEqual(this.tag, taggedValue.tag) && ObjectComparison.isEqual(this.value, taggedValue.value) && ObjectComparison.isEqual(null, null) && ObjectComparison.isEqual(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode counts each null element as 0.
        return Arrays.hashCode(new Object[]{this.tag, this.value, null, null});
    }
}
