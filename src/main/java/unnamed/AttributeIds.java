package unnamed;

public final class AttributeIds {
    public static final int[] ATTRS_FIRST = {2130969984};
    public static final int[] ATTRS_SECOND = {2130970247};
    public static final int[] EMPTY_ATTRS = {};
    public static final int[] EMPTY_STATES = {};
}
