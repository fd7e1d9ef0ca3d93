/*
 * Size limits: a scale, packed minimum and maximum sizes, an unbounded maximum scale by default,
 * and a default size of 48 by 48.
 */
package unnamed;

public interface SizeSpec {

    float getScale();

    long getMinSize();

    default float getMaxScale() {
        return Float.MAX_VALUE;
    }

    default long getDefaultSize() {
        return FeedbackPreferences.pack(48.0F, 48.0F);
    }

    long getMaxSize();
}
