package unnamed;

import java.util.List;

/**
 * Function object whose kind byte, fixed at construction, chooses one of several conversions in x.
 * The constructor that takes an l06 ignores it and always selects kind 4.
 */
public final class ConvertingMapper implements o42 {
    public final byte kind;

    public ConvertingMapper(byte b) {
        this.kind = b;
    }

    public ConvertingMapper(l06 type) {
        this((byte) 4);
    }

    @Override
    public final Object x(Object obj) {
        byte b = this.kind;
        String str = null;
        zq5 converted = null;
        Object obj2 = null;
        switch (b) {
            case 0:
                ((Integer) obj).intValue();
                return u26.a;
            case 1:
                List list = (List) obj;
                // Only the first two list elements are used, each read as a float, so a shorter
                // list throws.
                return new iq5(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue());
            case 2:
                List list2 = (List) obj;
                Object obj3 = list2.get(0);
                String str2 = (String) obj3;
                Object obj4 = list2.get(1);
                br3 holder = nx4.i;
                // A second element that is null or Boolean.FALSE gives a null converted value.
                // Anything else goes through the mapper held in nx4.i.
                if (dn2.a(obj4, Boolean.FALSE) || obj4 == null) {
                    converted = null;
                } else {
                    converted = (zq5) ((o42) holder.c).x(obj4);
                }
                return new f53.b(str2, converted);
            case 3:
                if (obj != null) {
                    str = (String) obj;
                    obj2 = str;
                }
                // A null input leaves obj2 null, so getClass() throws NullPointerException before
                // d86 is built.
                obj2.getClass();
                return new d86(str);
            case 4:
                mv2 projection = (mv2) obj;
                l06 typeRef = null;
                // A projection with no a value renders as "*" without looking at its type.
                if (projection.a == null) {
                    return "*";
                }
                fv2 argumentType = projection.b_3;
                if (argumentType instanceof l06) {
                    typeRef = (l06) argumentType;
                }
                // Types that are l06 render through e(true); any other type, including null, goes
                // through String.valueOf.
                if (typeRef == null) {
                    str = String.valueOf(argumentType);
                } else {
                    str = typeRef.e(true);
                }
                // Ordinal 0 returns the bare type, 1 prefixes "in ", and 2 prefixes "out ". For
                // example, ordinal 2 with type text "String" gives "out String".
                int ordinal = projection.a.ordinal();
                if (ordinal == 0) {
                    return str;
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return "out ".concat(str);
                    }
                    el.i();
                    return null;
                }
                return "in ".concat(str);
            default:
                ce point = (ce) obj;
                // x in the high 32 bits, y in the low 32 bits
                return new oa5((((long) Float.floatToRawIntBits(point.a)) << 32) | (((long) Float.floatToRawIntBits(point.b)) & 0xffffffffL));
        }
    }
}
