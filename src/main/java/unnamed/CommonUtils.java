/*
 * Static helpers for arithmetic, hashing, list access, map building and exception throwing, plus
 * the single interface method a, which delegates to its argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.xbill.DNS.WireParseException;

public final class CommonUtils implements u15, b46.e {
    /**
     * Computes (f - f2) * f3 + f4. For example, lerp(5, 1, 2, 3) = (5 - 1) * 2 + 3 = 11.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static int combineHash(int i, boolean z, int i2) {
        // Adds the boolean's hash to i and then multiplies by i2, so the multiplier applies to
        // both parts.
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts from the end: 1 gives the last element. 0 or a value above the size throws
        // IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static HashMap singletonMap(Class cls, g77 provider) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, provider);
        return hashMap;
    }

    /**
     * The index is appended to the caller's partial message before throwing, so the message ends
     * with the offending value.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwWireParseException(String str) {
        // WireParseException is checked, so it goes through rethrow$ and leaves this method free
        // of a throws clause.
        try {
            throw new WireParseException(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override // unnamed.u15
    public void a(c46 c46) {
        c46.b();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
