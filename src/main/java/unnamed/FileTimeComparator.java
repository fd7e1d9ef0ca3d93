package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function2;

/**
 * Orders files by last modification time: mode 1 puts the newest first, mode 0 the oldest.
 */
public final class FileTimeComparator implements Function2<File, File, Integer> {
    public final byte mode;

    public FileTimeComparator(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Integer invoke(File a, File b) {
        int oldestFirst = Long.compare(a.lastModified(), b.lastModified());
        return this.mode == 1 ? -oldestFirst : oldestFirst;
    }
}
