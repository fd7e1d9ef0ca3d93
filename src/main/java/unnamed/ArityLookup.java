/*
 * Groups a list of named kinds by their node path and turns a label into a kind plus a numeric
 * arity. The constructor builds byKind once and keeps input order, both across paths and within
 * each path's list. findByPrefix only reads that map. The static block builds a lookup from four
 * fixed kinds and publishes it as DEFAULT_INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ArityLookup {
    public final List<NamedKind> kinds;
    /**
     * Maps each NodePath to the list of kinds that share it, in the order they appeared in kinds.
     */
    public final LinkedHashMap byKind;

    public ArityLookup(List<? extends NamedKind> kinds) {
        this.kinds = (List<NamedKind>) kinds;
        // The first kind seen for a path creates its list, and later kinds with an equal path are
        // appended, so duplicates are kept.
        LinkedHashMap result = new LinkedHashMap();
        for (Object element : kinds) {
            NodePath key = ((NamedKind) element).path;
            Object list = result.get(key);
            if (list == null) {
                list = new ArrayList();
                result.put(key, list);
            }
            ((List) list).add(element);
        }
        this.byKind = result;
    }

    /**
     * Returns the first kind under prefix whose classPrefix starts label and whose remaining
     * suffix is all decimal digits. For example, classPrefix "Function" with label "Function12"
     * gives arity 12, while "Function" alone or "FunctionX" is skipped and the next candidate is
     * tried. Returns null when the path is unknown or no candidate matches.
     */
    public final KindWithArity findByPrefix(NodePath prefix, String label) {
        // Fails early with NullPointerException on a null argument.
        prefix.getClass();
        label.getClass();
        List candidates = (List) byKind.get(prefix);
        if (candidates != null) {
            for (Object candidate : candidates) {
                NamedKind kind = (NamedKind) candidate;
                if (label.startsWith(kind.classPrefix)) {
                    String suffix = label.substring(kind.classPrefix.length());
                    Integer arity = null;
                    // Only a non-empty run of decimal digits counts as an arity
                    if (suffix.length() != 0) {
                        int value = 0;
                        boolean digitsOnly = true;
                        for (int index = 0; index < suffix.length(); index++) {
                            // A character below '0' gives a negative digit and one above '9' gives
                            // 10 or more, so either ends the scan.
                            int digit = suffix.charAt(index) - '0';
                            if (digit < 0 || digit >= 10) {
                                digitsOnly = false;
                                break;
                            }
                            // Digits accumulate left to right: "12" gives 0*10+1 = 1, then 1*10+2
                            // = 12.
                            value = value * 10 + digit;
                        }
                        if (digitsOnly) arity = value;
                    }
                    if (arity != null) return new KindWithArity(kind, arity);
                }
            }
        }
        return null;
    }

    /**
     * Result of findByPrefix; equality and hashCode use both the kind and the arity.
     */
    public static final class KindWithArity {
        public final NamedKind kind;
        public final int arity;

        public KindWithArity(NamedKind kind, int arity) {
            this.kind = kind;
            this.arity = arity;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof KindWithArity) {
                    KindWithArity that = (KindWithArity) other;
                    if (kind.equals(that.kind) && arity == that.arity) return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(arity) + (kind.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return StringHelpers.appendClosing(new StringBuilder("KindWithArity(kind=").append(kind).append(", arity="), arity, ')');
        }
    }

    static {
        ArityLookup defaultLookup = new ArityLookup(VisibilityUtils.listOf(new NamedKind[]{
                NamedKind.Primary.INSTANCE,
                NamedKind.Secondary.INSTANCE,
                ((NamedKind.Tertiary) null).INSTANCE,
                ((NamedKind.Quaternary) null).INSTANCE}));
        DEFAULT_INSTANCE = defaultLookup;
    }

    public static final ArityLookup DEFAULT_INSTANCE;
}
