/*
 * Extends KeyListenerBase with one setter for a duration in milliseconds.
 */
package unnamed;

public interface FrameListener extends KeyListenerBase
{

    void setDuration(long durationMillis);
}
