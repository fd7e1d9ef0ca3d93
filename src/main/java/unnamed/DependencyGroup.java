/*
 * Content node that builds three keyframe animations from a trim-path spec, registers them on a
 * layer and relays their change events to its own listeners. The constructor wires each child to
 * call this object back, and onValueChanged then notifies every added listener in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DependencyGroup implements ContentNode, ShapeAnimatable.Listener {
    public final boolean enabled;

    public final TrimPathSpec.Type state;

    public final KeyframeAnimation childA;

    public final KeyframeAnimation childB;

    public final KeyframeAnimation childC;

    public final ArrayList listeners = new ArrayList();

    public final void addListener(ShapeAnimatable.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // The size is read on every pass over the live list, so a listener added during the loop
        // is also reached.
        for (int i = 0; i < listeners.size(); ++i) {
            ((ShapeAnimatable.Listener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
    }

    public DependencyGroup(LayerBase layer, TrimPathSpec spec) {
        super();

        this.enabled = spec.enabled;
        this.state = spec.type;

        this.childA = spec.first.createAnimation();
        this.childB = spec.second.createAnimation();
        this.childC = spec.third.createAnimation();

        // Each child is added to the layer and then given this group as its listener, so a change
        // in any of the three fires onValueChanged.
        layer.addAnimation(this.childA);
        layer.addAnimation(this.childB);
        layer.addAnimation(this.childC);

        this.childA.addListener(this);
        this.childB.addListener(this);
        this.childC.addListener(this);
    }
}
