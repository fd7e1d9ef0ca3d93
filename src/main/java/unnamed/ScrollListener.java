/*
 * Marker interface that adds no members to Behavior.
 */
package unnamed;

public interface ScrollListener extends Behavior {
}
