/*
 * Value object for a pointer icon type; equality is by exact class and type.
 */
package unnamed;

public final class PointerIcon2 implements PointerType {
    public final short type;

    /**
     * The int is narrowed to a short, so 65537 is stored as 1.
     */
    public PointerIcon2(int i) {
        this.type = (short) i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        // The exact class comparison makes null and objects of any other type unequal.
        if (!PointerIcon2.class.equals(cls)) {
            return false;
        }
        return this.type == ((PointerIcon2) obj).type;
    }

    /**
     * Consistent with equals, since both depend only on type.
     */
    public int hashCode() {
        return this.type;
    }

    public String toString() {
        return JsonLogger.appendAndClose(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
    }
}
