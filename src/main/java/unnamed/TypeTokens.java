package unnamed;

/**
 * Holds one shared type token for NoOpCallback.
 */
public final class TypeTokens {

    // Anonymous subclass, so the type argument stays available at runtime
    public static final Descriptor.Visitor<NoOpCallback> typeToken = new Descriptor.Visitor<NoOpCallback>() {};

}
