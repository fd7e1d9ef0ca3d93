/*
 * An abstract class whose only member is a shared instance of an empty anonymous subclass.
 */
package unnamed;

public abstract class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker() {};
}
