/*
 * Formats an int of side bits as text such as WindowInsetsSides(Start+Top); the class's own
 * toString formats the fixed value 32, every instance equals every other, and all share hash 32.
 */
package unnamed;

@zs2
public final class WindowInsetsSides {

    /**
     * A side is named only when all bits of its mask are set: 15 gives Start+Left+End+Right, 9
     * only Start, and 1 matches no mask, giving WindowInsetsSides().
     */
    public static String describeSides(int value) {
        StringBuilder result = new StringBuilder("WindowInsetsSides(");
        StringBuilder parts = new StringBuilder();

        if ((value & WindowInsetsSides.start) == WindowInsetsSides.start) {
            appendPart(parts, "Start");
        }

        if ((value & WindowInsetsSides.left) == WindowInsetsSides.left) {
            appendPart(parts, "Left");
        }

        // Top and Bottom use single bits 0x10 and 0x20, outside the four bits of all.
        if ((value & 0x00000010) == 0x00000010) {
            appendPart(parts, "Top");
        }

        if ((value & WindowInsetsSides.end) == WindowInsetsSides.end) {
            appendPart(parts, "End");
        }

        if ((value & WindowInsetsSides.right) == WindowInsetsSides.right) {
            appendPart(parts, "Right");
        }

        if ((value & 0x00000020) == 0x00000020) {
            appendPart(parts, "Bottom");
        }

        return result.append(parts.toString()).append(')').toString();
    }

    // joins side names with '+'
    public static final void appendPart(StringBuilder builder, String part) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(part);
    }

    public static final int start = 9; // 0x9
    public static final int end = 6; // 0x6
    public static final int left = 10; // 0xa
    public static final int right = 5; // 0x5
    public static final int all = 15; // 0xf

    @Override public final boolean equals(final Object obj) {
        if ((obj instanceof WindowInsetsSides)) {
            return true;
        } else {
            return false;
        }
    }

    @Override public final int hashCode() {
        return Integer.hashCode(32);
    }

    @Override public String toString () {
        // 32 sets only the Bottom bit, so this returns WindowInsetsSides(Bottom).
        return describeSides(32);
    }
}
