package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Holds the fixed quality profiles. SD accepts two frame sizes and HD, FHD and UHD one each, while
 * LOWEST, HIGHEST and NONE carry none.
 */
public class VideoQualities {
    public static final VideoQualityProfile LOWEST = new VideoQualityProfile(0, 2000, "LOWEST", Collections.<Size>emptyList());
    public static final VideoQualityProfile HIGHEST = new VideoQualityProfile(1, 2001, "HIGHEST", Collections.<Size>emptyList());
    public static final VideoQualityProfile SD = new VideoQualityProfile(4, 2002, "SD", Collections.unmodifiableList(Arrays.asList(new Size(720, 480), new Size(640, 480))));
    public static final VideoQualityProfile HD = new VideoQualityProfile(5, 2003, "HD", Collections.singletonList(new Size(1280, 720)));
    public static final VideoQualityProfile FHD = new VideoQualityProfile(6, 2004, "FHD", Collections.singletonList(new Size(1920, 1080)));
    public static final VideoQualityProfile UHD = new VideoQualityProfile(8, 2005, "UHD", Collections.singletonList(new Size(3840, 2160)));
    /**
     * NONE uses -1 for both numbers and is left out of SUPPORTED and ORDERED_DESC.
     */
    public static final VideoQualityProfile NONE = new VideoQualityProfile(-1, -1, "NONE", Collections.<Size>emptyList());
    public static final HashSet SUPPORTED = new HashSet<>(Arrays.asList(LOWEST, HIGHEST, SD, HD, FHD, UHD));
    /**
     * Only the profiles with frame sizes are listed here, largest resolution first.
     */
    public static final List<VideoQualities> ORDERED_DESC = Arrays.asList(UHD, FHD, HD, SD);

    public static abstract class QualitySource extends VideoQualities {

        // Source 1 selects the level, source 2 the code.
        public final int getQualityValue(int source) {
            if (source != 1) {
                if (source != 2) {
                    Logger3.error(ArgHelper.concat(source, "Unknown quality source: "));
                    // Any other source is logged and yields 0, not NONE's -1.
                    return 0;
                } else {
                    return getQualityCode();
                }
            } else {
                return getQualityLevel();
            }
        }

        public abstract int getQualityCode();

        public abstract int getQualityLevel();

        public abstract String getLabel();

        public abstract List<Size> getSizes();
    }
}
