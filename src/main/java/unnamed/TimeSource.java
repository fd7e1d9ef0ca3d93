/*
 * Contract for a controllable clock that can advance time and schedule tasks.
 */
package unnamed;

public interface TimeSource {

    long currentTime();

    void reset();

    boolean isIdle();

    void advance(long amount);

    void schedule(Runnable task);
}
