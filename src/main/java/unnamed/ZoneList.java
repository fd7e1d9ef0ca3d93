/*
 * Specializes m83 to zo5 elements and adds no members of its own.
 */
package unnamed;

public final class ZoneList extends m83<zo5> {}
