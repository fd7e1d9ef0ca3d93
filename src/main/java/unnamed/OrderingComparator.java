/*
 * Sorts three kinds of objects, chosen by the mode byte given at construction. Mode 0 orders
 * declarations by kind rank, highest first, then by name. Mode 1 orders pairs by their first
 * rectangle's top, then its bottom. Any other mode orders ScanResult objects by frequency. The
 * shared instances cover modes 0 and 1; any other mode needs its own instance.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public static final OrderingComparator KIND_ORDER = new OrderingComparator((byte) 0);
    public static final OrderingComparator VALUE_ORDER = new OrderingComparator((byte) 1);
    public final byte mode;

    public OrderingComparator(byte mode) {
        this.mode = mode;
    }

    /**
     * Ranks from 8 for enum entries down to 0 for any other declaration; within properties and
     * functions, those without an extension receiver rank one higher. A null argument is reported,
     * and then throw null raises a NullPointerException.
     */
    public static int kindRank(DeclarationInfo declaration) {
        if (declaration == null) {
            DeclarationUtils.reportNullArgument(36);
            throw null;
        }
        if (DeclarationUtils.isKind(declaration, DeclarationKind.ENUM_ENTRY)) {
            return 8;
        }
        if (declaration instanceof TypedSpec) {
            return 7;
        }
        if (declaration instanceof PropertyDeclaration) {
            if (((PropertyDeclaration) declaration).getExtensionReceiver() == null) {
                return 6;
            }
            return 5;
        }
        if (declaration instanceof FunctionDeclaration) {
            if (((FunctionDeclaration) declaration).getExtensionReceiver() == null) {
                return 4;
            }
            return 3;
        }
        if (declaration instanceof Config) {
            return 2;
        }
        if (declaration instanceof ChannelListProvider) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                {
                    DeclarationInfo d1 = (DeclarationInfo) first;
                    DeclarationInfo d2 = (DeclarationInfo) second;
                    // Subtracting d1's rank from d2's puts higher ranks first: an enum entry (8)
                    // sorts before a plain property (6). Ranks lie between 0 and 8, so the
                    // subtraction cannot overflow.
                    int rankDifference = kindRank(d2) - kindRank(d1);
                    int fallback = 0;
                    Integer result;
                    if (rankDifference != 0) {
                        result = rankDifference;
                    } else {
                        DeclarationKind enumEntry = DeclarationKind.ENUM_ENTRY;
                        // Two enum entries compare equal, so a stable sort keeps their input
                        // order.
                        if (DeclarationUtils.isKind(d1, enumEntry) && DeclarationUtils.isKind(d2, enumEntry)) {
                            result = 0;
                        } else {
                            DeclarationName n1 = d1.getName();
                            DeclarationName n2 = d2.getName();
                            // Names sort ascending by identifier; equal names leave result null,
                            // and the method returns the fallback of 0.
                            int compareTo = n1.identifier.compareTo(n2.identifier);
                            if (compareTo != 0) {
                                result = compareTo;
                            } else {
                                result = null;
                            }
                        }
                    }
                    return result != null ? result.intValue() : fallback;
                }
            case 1:
                {
                    ValuePair p1 = (ValuePair) first;
                    ValuePair p2 = (ValuePair) second;
                    int compare = Float.compare(((ScopeRect) p1.getFirst()).top, ((ScopeRect) p2.getFirst()).top);
                    // Tops that compare equal under Float.compare are decided by the bottoms.
                    return compare == 0 ? Float.compare(((ScopeRect) p1.getFirst()).bottom, ((ScopeRect) p2.getFirst()).bottom) : compare;
                }
            default:
                // Ascending frequency; equal frequencies compare as 0.
                return Integer.valueOf(((ScanResult) first).frequency).compareTo(((ScanResult) second).frequency);
        }
    }
}
