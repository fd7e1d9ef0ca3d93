/*
 * BaseComponent subclass that adds no members and cannot be extended.
 */
package unnamed;

public final class EmptyComponent extends BaseComponent {}
