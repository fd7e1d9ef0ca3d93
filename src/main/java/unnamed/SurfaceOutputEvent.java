/*
 * Event with the fixed code 0 that carries one SurfaceOutput. It compares equal to any
 * SurfaceOutput.Event with the same code and output.
 */
package unnamed;

public final class SurfaceOutputEvent extends SurfaceOutput.Event {

    public final SurfaceOutput surfaceOutput;

    /**
     * Constructs an event.
     */
    public SurfaceOutputEvent(
            SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final int getEventCode() {
        return 0;
    }

    @Override
    public final SurfaceOutput getSurfaceOutput() {
        return surfaceOutput;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SurfaceOutput.Event implementation can be equal, not only this class, as long as its
        // code is 0 and its output equals this one. surfaceOutput must be non-null for equals and
        // hashCode.
        if (o instanceof SurfaceOutput.Event) {
            SurfaceOutput.Event that = (SurfaceOutput.Event) o;
            return (0 == that.getEventCode())
                    && (surfaceOutput.equals(that.getSurfaceOutput()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The code contributes XOR 0, so the hash is 1000003 squared, wrapped, XOR the output's
        // hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= 0;
        h$ *= 1000003;
        h$ ^= surfaceOutput.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "Event{"
                + "eventCode=" + 0
                + ", surfaceOutput=" + surfaceOutput
                + "}";
    }
}
