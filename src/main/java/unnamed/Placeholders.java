package unnamed;

public final class Placeholders {

    /**
     * Shared anonymous subclass, so its class differs from EmptyObject itself.
     */
    public static final Placeholders.EmptyObject EMPTY_OBJECT = new Placeholders.EmptyObject() {
    };

    public static class EmptyObject {
    }
}
