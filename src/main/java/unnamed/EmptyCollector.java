/*
 * Object-typed Collector that adds nothing to its base class.
 */
package unnamed;

public final class EmptyCollector extends Collector<Object> {}
