package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts EfaCachePersister's files, named efacache-<MAC>.
 */
public final class CacheFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("efacache-");
    }
}
