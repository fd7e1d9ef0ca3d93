/*
 * Mutable holder for a device, session, callback and listeners. The start time and the attempt
 * count both begin at zero.
 */
package unnamed;

public final class CaptureState {
    public u9 device;
    public c7 captureSession;
    public ze1 callback;
    public long startTime = 0L;
    public int attempts = 0;
    public final zd0 listeners = new zd0();
}
