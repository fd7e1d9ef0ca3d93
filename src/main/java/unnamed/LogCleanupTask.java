package unnamed;

import android.os.AsyncTask;

import de.zalriza.android.fundamentals.logger.FileLog;

import java.io.File;

/**
 * Deletes all but the newest log files, so the log keeps at most MAX_FILES files of 500 KB.
 */
public final class LogCleanupTask extends AsyncTask<Void, Void, Integer> {
    public static final int MAX_FILES = 2;

    // Returns how many files were deleted.
    @Override
    public final Integer doInBackground(Void[] params) {
        // listLogFiles sorts the newest first.
        File[] files = FileLog.Log2.listLogFiles();
        int deleted = 0;
        for (int i = MAX_FILES; i < files.length; ++i) {
            if (files[i] != null && files[i].delete()) {
                ++deleted;
            }
        }
        return deleted;
    }
}
