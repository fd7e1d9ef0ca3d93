/*
 * Collects path segments in order; addPoint appends a point segment for the given x and y.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList<PathSegment> commands;

    public final void addPoint(final float x, final float y) {
        commands.add(new PathSegment.PointSegment(x, y));
    }

    {
        // Pre-sizes the list to 32 entries to limit regrowth while a path is built.
        this.commands = new ArrayList<PathSegment>(32);
    }
}
