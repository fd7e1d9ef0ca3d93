/*
 * Animates a ChannelGraph frame by frame. On each new integer step it moves every bar whose BSSID
 * is in the graph's current scan results toward the Y position of that network's signal level,
 * then asks the graph to redraw. The graph's selectedIndex field holds the last step that was
 * applied.
 */
package de.zalriza.android.wlanapp.views.chart;

import android.animation.ValueAnimator;
import android.net.wifi.ScanResult;

import java.util.ArrayList;

public final class ChannelGraphAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChannelGraph graph;

    public ChannelGraphAnimationListener(final ChannelGraph graph) {
        this.graph = graph;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The cast truncates the animated value, so several frames can share one step; returning
        // early on a repeated step skips a recalculation and redraw that would change nothing.
        final int value = (int) animation.getAnimatedValue();
        if (value == graph.selectedIndex) {
            return;
        }
        graph.selectedIndex = value;

        for (final ScanResult scanResult : graph.scanResults) {
            final String bssid = scanResult.BSSID;
            final ChannelGraph.Bar bar = graph.bssidLevels.get(bssid);
            if (bar != null) {
                final float dbmToY = graph.dbmToY(scanResult.level);
                // The offset is a share, value/100, of the distance from the bar's stored value to
                // the new level's Y; e.g. with a target Y of 200, bar.value 100 and value 50, the
                // offset is (200 - 100) / 100 * 50 = 50.
                final float length = (dbmToY - bar.value) / 100f * value;
                bar.offset = length;
            }
        }

        graph.invalidate();
    }
}
