/*
 * A measure policy for a scaffold. It measures the top bar, snackbar, floating button, bottom bar
 * and main content, each in its own slot. From these sizes it derives the button's horizontal
 * position and the bottom offsets for the button and snackbar. It also publishes content padding
 * to stateHolder before the main content is measured. Actual placement is handed to yx4 with the
 * full layout size.
 */
package unnamed;

public final class ScaffoldLayout implements c52 {

    public final yf6 insets;
    /**
     * Placement code: 0 puts the button on the start side, 2 and 3 on the end side, and any other
     * value centres it. Code 3 also ignores the bottom bar when computing the vertical offset.
     */
    public final byte fabPlacement;
    public final c52 mainContent;
    public final c52 topBar;
    public final c52 bottomBar;
    public final c52 snackbar;
    public final c52 fab;
    public final gy4 stateHolder;

    public ScaffoldLayout(yf6 insets, c52 topBar, c52 snackbar, c52 fab, int fabPlacement,
                          c52 bottomBar, gy4 stateHolder, c52 mainContent) {
        super();
        this.insets = insets;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.fab = fab;
        this.fabPlacement = (byte) fabPlacement;
        this.bottomBar = bottomBar;
        this.stateHolder = stateHolder;
        this.mainContent = mainContent;
    }

    @Override
    public final Object E(Object receiver, Object constraintsArg) {
        uj5 scope = (uj5) receiver;
        zt0 constraints = (zt0) constraintsArg;
        int layoutWidth = zt0.i(constraints.a);
        int layoutHeight = zt0.h(constraints.a);
        // Derived from the incoming constraints and used unchanged for the top bar, bottom bar and
        // main content.
        long fullConstraints = zt0.b(constraints.a, 0, 0, 0, 0, 10);
        vz2 layoutDirection = scope.getLayoutDirection();
        yf6 insets = this.insets;
        int left = insets.d(scope, layoutDirection);
        int right = insets.b(scope, scope.getLayoutDirection());
        int bottom = insets.c(scope);

        // measure top bar
        l74 topBarPlaceable = ((wf3) yl0.o0(scope.F(this.topBar, ny4.TopBar))).o(fullConstraints);

        // measure snackbar
        wf3 snackbarMeasurable = (wf3) yl0.o0(scope.F(this.snackbar, ny4.Snackbar));
        // The snackbar and button are measured with constraints shrunk by both side insets and the
        // bottom inset. For example, left 10, right 20 and bottom 30 give offsets -30 and -30.
        int horizontalOffset = -left - right;
        int verticalOffset = -bottom;
        l74 snackbarPlaceable = snackbarMeasurable.o(bu0.i(fullConstraints, horizontalOffset, verticalOffset));

        // measure fab
        l74 fabPlaceable = ((wf3) yl0.o0(scope.F(this.fab, ny4.Fab)))
                .o(bu0.i(fullConstraints, horizontalOffset, verticalOffset));
        int fabWidth = fabPlaceable.a_5;
        vz2 ltr = vz2.Ltr;
        byte fabPlacement = this.fabPlacement;
        kq1 fabPosition;
        // A button that measures 0 by 0 counts as absent, so it has no position and no bottom
        // offset.
        if (fabWidth == 0 && fabPlaceable.c == 0) {
            fabPosition = null;
        } else {
            int fabHeight = fabPlaceable.c;
            int fabLeft;
            // Start placement follows the layout direction: 16 dp past the left inset in LTR,
            // otherwise against the right edge. For example, width 1080, 16 dp = 42 px, button 140
            // and right inset 0 give 898 in RTL.
            if (fabPlacement == 0) {
                if (scope.getLayoutDirection() != ltr) {
                    fabLeft = layoutWidth - scope.Q0(16.0F) - fabWidth - right;
                } else {
                    fabLeft = scope.Q0(16.0F) + left;
                }
            } else if (fabPlacement != 2 && fabPlacement != 3) {
                // Centred between the insets. For example, (1080 - 140 + 0 - 0) / 2 = 470.
                fabLeft = (layoutWidth - fabWidth + left - right) / 2;
            } else if (scope.getLayoutDirection() == ltr) {
                fabLeft = layoutWidth - scope.Q0(16.0F) - fabWidth - right;
            } else {
                fabLeft = scope.Q0(16.0F) + left;
            }
            // kq1 holds the button's left edge and its height, and the height is read back below
            // as b.
            fabPosition = new kq1(fabLeft, fabHeight);
        }

        // measure bottom bar
        l74 bottomBarPlaceable = ((wf3) yl0.o0(scope.F(this.bottomBar, ny4.BottomBar))).o(fullConstraints);
        boolean bottomBarEmpty = bottomBarPlaceable.a_5 == 0 && bottomBarPlaceable.c == 0;

        Integer fabOffsetFromBottom;
        if (fabPosition != null) {
            int fabY = fabPosition.b;
            int base;
            int spacing;
            // With a visible bottom bar and a placement other than 3, the offset is bar height +
            // button height + 16 dp. For example, 150 + 140 + 42 = 332. Otherwise it is button
            // height + 16 dp + bottom inset.
            if (!bottomBarEmpty && fabPlacement != 3) {
                base = bottomBarPlaceable.c + fabY;
                spacing = scope.Q0(16.0F);
            } else {
                base = scope.Q0(16.0F) + fabY;
                spacing = insets.c(scope);
            }
            fabOffsetFromBottom = spacing + base;
        } else {
            fabOffsetFromBottom = null;
        }

        int snackbarHeight = snackbarPlaceable.c;
        int snackbarOffsetFromBottom;
        // The snackbar sits above the button if there is one, else above the bottom bar, else
        // above the bottom inset, and its own height is added. An empty snackbar gets offset 0.
        if (snackbarHeight != 0) {
            int offset;
            if (fabOffsetFromBottom != null) {
                offset = fabOffsetFromBottom;
            } else {
                Integer bottomBarHeight = bottomBarEmpty ? null : bottomBarPlaceable.c;
                offset = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.c(scope);
            }
            snackbarOffsetFromBottom = offset + snackbarHeight;
        } else {
            snackbarOffsetFromBottom = 0;
        }

        // padding handed to the main content
        float paddingTop = topBarPlaceable.a_5 == 0 && topBarPlaceable.c == 0
                ? scope.j0(insets.a(scope))
                : scope.j0(topBarPlaceable.c);
        // Each padding side falls back to the matching inset when its bar is empty; j0 converts
        // the pixel sizes for i34.
        float paddingBottom = bottomBarEmpty ? scope.j0(insets.c(scope)) : scope.j0(bottomBarPlaceable.c);
        vz2 startDirection = scope.getLayoutDirection();
        // Start and end swap the d and b insets by layout direction, so start padding uses d in
        // LTR and b in RTL.
        float paddingStart = startDirection == ltr
                ? scope.j0(insets.d(scope, startDirection))
                : scope.j0(insets.b(scope, startDirection));
        vz2 endDirection = scope.getLayoutDirection();
        float paddingEnd = endDirection == ltr
                ? scope.j0(insets.b(scope, endDirection))
                : scope.j0(insets.d(scope, endDirection));
        i34 paddingValues = new i34(paddingStart, paddingTop, paddingEnd, paddingBottom);
        // Written before the main content is measured in this same pass.
        this.stateHolder.a.setValue(paddingValues);

        // measure main content
        l74 mainContentPlaceable = ((wf3) yl0.o0(scope.F(this.mainContent, ny4.MainContent))).o(fullConstraints);
        yx4 place = new yx4(mainContentPlaceable, topBarPlaceable, snackbarPlaceable, layoutWidth, insets, scope,
                layoutHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPosition, fabPlaceable,
                fabOffsetFromBottom);
        // The layout always takes the full width and height from the incoming constraints; yx4
        // receives every placeable and offset to do the placement.
        return scope.d0(layoutWidth, layoutHeight, rj1.a, place);
    }
}
