package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts FileLog's own files, named protokoll_<yyyyMMddHHmmss>.txt.
 */
public final class LogFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("protokoll_") && name.endsWith(".txt");
    }
}
