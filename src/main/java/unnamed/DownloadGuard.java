package unnamed;

/** Holds back the box-info downloads while set. */
public final class DownloadGuard {
    private static volatile boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }

    public static void setBlocked(boolean value) {
        blocked = value;
    }
}
