/*
 * Orders release entries by versionCode from highest to lowest; Integer.compare with its arguments
 * swapped reverses the order without the overflow that subtraction could cause.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ReleaseNotesDialog.ReleaseEntry releaseEntry = (ReleaseNotesDialog.ReleaseEntry) obj;
        return Integer.compare(((ReleaseNotesDialog.ReleaseEntry) obj2).versionCode, releaseEntry.versionCode);
    }
}
