package unnamed;

/**
 * Shared count of SOAP 401 "Invalid Action" faults (the box's brute force protection) and the time
 * until which no further login should be tried. Change it under its own monitor.
 */
public final class BruteForceState {
    public int attempts;
    public long lockedUntil = -1L;
}
