/*
 * Runs after a scroll observation and compares the current horizontal and vertical scroll values
 * with the last ones stored on the observation. Only when either axis has moved does it refresh
 * the accessibility bounds, redraw the host view, record the animated states for the node and
 * report a layout change. It then always saves the current values as the new baseline, so the next
 * call measures movement from this point.
 */
package unnamed;

import android.graphics.Rect;

public final class ScrollBoundsUpdater extends Lambda implements Action2 {

    final ScrollObservation scrollObservation;
    final ScrollHost outer;

    public ScrollBoundsUpdater(ScrollObservation scrollObservation, ScrollHost scrollHost) {
        super(0);
        this.scrollObservation = scrollObservation;
        outer = scrollHost;
    }

    @Override
    public final Object invoke() {
        // 1. Observation capture
        ScrollObservation scrollObservation = this.scrollObservation;
        AnimatedState horizontalAnimatedState = scrollObservation.horizontal;
        AnimatedState verticalAnimatedState = scrollObservation.vertical;
        Float lastHorizontalScrollOffset = scrollObservation.lastHorizontal;
        Float lastVerticalScrollOffset = scrollObservation.lastVertical;

        // 2. Compute movement delta
        float deltaHorizontal = 0.0F;
        // A missing state, or a first run with no stored offset, counts as no movement on that
        // axis.
        if (horizontalAnimatedState != null && lastHorizontalScrollOffset != null) {
            // Example: a last value of 100 and a current value of 130 give a delta of 30, which
            // triggers the updates; 130 is then stored at the end.
            deltaHorizontal = ((Number) horizontalAnimatedState.provider.get()).floatValue() - lastHorizontalScrollOffset;
        }

        float deltaVertical = 0.0F;
        if (verticalAnimatedState != null && lastVerticalScrollOffset != null) {
            deltaVertical = ((Number) verticalAnimatedState.provider.get()).floatValue() - lastVerticalScrollOffset;
        }

        // 3. Only update when the scroll position moved
        if (deltaHorizontal != 0.0F || deltaVertical != 0.0F) {
            // 4. Resolve the node id
            int nodeId = outer.findNodeIndex(scrollObservation.id);
            ScrollHost scrollHost = outer;
            ScrollState state = scrollHost.getState();
            NodeWrapper horizontalNode = (NodeWrapper) state.get(scrollHost.horizontalKey);
            // 5. Update accessibility horizontal bounds
            if (horizontalNode != null) {
                ScrollHost sHost = outer;
                // An IllegalStateException while mapping the node to screen bounds is swallowed,
                // so a failure on one axis does not stop the other axis or the redraw.
                try {
                    AccessibilityNode horizontalInfo = sHost.horizontalInfo;
                    if (horizontalInfo != null) {
                        Rect screenRect = sHost.toScreenRect(horizontalNode);
                        horizontalInfo.info.setBoundsInScreen(screenRect);
                        UnitValue unit = UnitValue.instance;
                    }
                } catch (IllegalStateException e) {
                    UnitValue unit = UnitValue.instance;
                }

            }

            // 6. Update accessibility vertical bounds
            NodeWrapper nodeState2 = (NodeWrapper) outer.getState().get(outer.verticalKey);
            if (nodeState2 != null) {
                ScrollHost sHost2 = outer;
                try {
                    AccessibilityNode verticalInfo = sHost2.verticalInfo;
                    if (verticalInfo != null) {
                        Rect screenRect2 = sHost2.toScreenRect(nodeState2);
                        verticalInfo.info.setBoundsInScreen(screenRect2);
                        UnitValue unit = UnitValue.instance;
                    }
                } catch (IllegalStateException e) {
                    UnitValue unit = UnitValue.instance;
                }

            }
            // 7. Invalidate the view
            ScrollHost scrollHost3 = outer;
            // The redraw happens whenever movement was seen, even if neither bounds update took
            // effect.
            scrollHost3.view.invalidate();

            // 8. Update observation state
            NodeWrapper nodeState = (NodeWrapper) outer.getState().get(nodeId);
            if (nodeState != null) {
                SemanticsNodeWrapper semanticsNodeWrapper = nodeState.wrapper;
                if (semanticsNodeWrapper != null) {
                    androidx.compose.ui.node.e layoutNode = semanticsNodeWrapper.layoutNode;
                    // States are stored, and the layout change reported, only while the node still
                    // has a layout node attached.
                    if (layoutNode != null) {
                        // 9. Store horizontal observation
                        ScrollHost sHost5 = outer;
                        if (horizontalAnimatedState != null) {
                            sHost5.horizontalStates.put(nodeId, horizontalAnimatedState);
                        }
                        // 10. Store vertical observation
                        if (verticalAnimatedState != null) {
                            sHost5.verticalStates.put(nodeId, verticalAnimatedState);
                        }
                        // 11. Notify layout changed
                        sHost5.notifyLayoutChanged(layoutNode);
                    }
                }

            }


        }

        // 12. Update last offsets
        if (horizontalAnimatedState != null) {
            // Stored even when no movement was seen, and only after the updates above, so the same
            // movement is not counted twice; the cast requires the provider to yield a Float.
            scrollObservation.lastHorizontal = (Float) horizontalAnimatedState.provider.get();
        }
        if (verticalAnimatedState != null) {
            scrollObservation.lastVertical = (Float) verticalAnimatedState.provider.get();
        }
        // 13. Return Unit
        return UnitValue.instance;
    }

}
