/*
 * Presents the delegate's video capabilities with width and height swapped. Every width query is
 * answered by the matching height query and vice versa, and isSizeSupported flips its arguments.
 * Bitrate range and canSwapWidthHeight pass through unchanged. For example, a delegate reporting
 * widths 2..4096 and heights 2..2160 is reported here with widths 2..2160.
 */
package unnamed;

import android.util.Range;

public final class DelegatingVideoCapabilities implements VideoCapabilities {
    public final VideoCapabilities delegate;

    public DelegatingVideoCapabilities(VideoCapabilities delegate) {
        // The delegate must itself report that it can swap width and height, checked through
        // VisibilityUtils.checkArgument before the field is set.
        VisibilityUtils.checkArgument(delegate.canSwapWidthHeight());
        this.delegate = delegate;
    }

    @Override
    public final int getWidthAlignment() {
        return delegate.getHeightAlignment();
    }

    @Override
    public final Range<Integer> getSupportedBitrateRange() {
        return delegate.getSupportedBitrateRange();
    }

    @Override
    public final boolean canSwapWidthHeight() {
        return delegate.canSwapWidthHeight();
    }

    @Override
    public final Range<Integer> getSupportedWidthsFor(int height) {
        return delegate.getSupportedHeightsFor(height);
    }

    @Override
    public final Range<Integer> getSupportedHeightsFor(int width) {
        return delegate.getSupportedWidthsFor(width);
    }

    @Override
    public final int getHeightAlignment() {
        return delegate.getWidthAlignment();
    }

    @Override
    public final Range<Integer> getSupportedWidths() {
        return delegate.getSupportedHeights();
    }

    @Override
    public final boolean isSizeSupported(int width, int height) {
        // isSizeSupported(1080, 1920) asks the delegate about 1920 by 1080.
        return delegate.isSizeSupported(height, width);
    }

    @Override
    public final Range<Integer> getSupportedHeights() {
        return delegate.getSupportedWidths();
    }
}
