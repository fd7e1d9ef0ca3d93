/*
 * Supplies a cached Path for an animated shape and keeps it current. The shape animator,
 * simultaneous trim groups and shape modifiers all report changes through onValueChanged. That
 * marks the cache invalid and asks the drawable to redraw. The next getPath call rebuilds the path
 * from the animator's current value, sets even-odd filling and applies the trim paths.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ShapePathContent implements DrawableContent, ShapeAnimatable.Listener, Content {
    /**
     * False until getPath has built the path, and reset by every change notification.
     */
    public boolean pathValid;
    public final Path path = new Path();
    public final PooledWrapper trimPaths = new PooledWrapper((byte) 0);
    public final boolean hidden;
    public final AnimatableDrawable drawable;
    public final PathAnimator shapeModifier;

    public ShapePathContent(AnimatableDrawable drawable, Layer layer, ShapeFill shapeFill) {
        this.hidden = shapeFill.hidden;
        this.drawable = drawable;
        AnimatableShape shape = shapeFill.shape;
        this.shapeModifier = new PathAnimator((List) shape.keyframes);
        // Registered with the layer and as the animator's listener, so keyframe progress
        // invalidates the cached path.
        layer.addAnimation(this.shapeModifier);
        this.shapeModifier.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        ArrayList arrayList = null;
        int i = 0;
        while (true) {
            // The incoming list must be an ArrayList; any other List implementation fails this
            // cast.
            ArrayList<Content> contents = (ArrayList) list;
            if (i >= contents.size()) {
                break;
            }
            Content content = contents.get(i);
            DependencyGroup dependencyGroup;
            // Only groups in SIMULTANEOUSLY mode join the trim list; other groups are ignored.
            if (content instanceof DependencyGroup
                    && (dependencyGroup = (DependencyGroup) content).state == MergeMode.Type.SIMULTANEOUSLY) {
                ((ArrayList) this.trimPaths.payload).add(dependencyGroup);
                dependencyGroup.addListener(this);
            } else if (content instanceof ShapeModifier) {
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                ShapeModifier shapeModifier = (ShapeModifier) content;
                shapeModifier.addListener(this);
                arrayList.add(shapeModifier);
            }
            i++;
        }
        // Set to null when the contents hold no ShapeModifier, and replaced on every call.
        this.shapeModifier.modifiers = arrayList;
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            this.shapeModifier.getClass();
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path path = (Path) this.shapeModifier.getValue();
        // With no animator value yet, the empty path is returned but not cached, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
