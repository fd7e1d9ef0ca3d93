/*
 * Adds no members to Identifiable; its type parameter is self-bounded.
 */
package unnamed;

public interface SelfBound<P extends SelfBound> extends Identifiable {

}
