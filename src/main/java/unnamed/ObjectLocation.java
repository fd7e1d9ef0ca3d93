/*
 * Value pair of an int group and a nullable Integer offset, with equals, hashCode and toString all
 * built from both fields.
 */
package unnamed;

final public class ObjectLocation {

    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation that = (ObjectLocation)obj;
        if (this.group != that.group) {
            return false;
        }
        if (!Intrinsics.a(this.dataOffset, that.dataOffset)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.group);
        Integer offset = this.dataOffset;
        // A null offset adds 0, so it hashes like offset 0. Group 2 with offset 5 gives 2 * 31 + 5
        // = 67.
        return result * 31 + (offset == null ? 0 : offset.hashCode());
    }

    public String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
