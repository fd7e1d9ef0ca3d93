/*
 * Marker type that extends q41 and declares no members of its own.
 */
package unnamed;

public interface ExtendedMarker extends q41 {
}
