/*
 * Plain mutable holder for session info, an enabled flag, a stream config and two stream specs.
 */
package unnamed;

public final class CaptureRequestState
{
    public SessionInfo sessionInfo;
    public Boolean enabled;
    public StreamConfig stream;
    public StreamSpec primarySpec;
    public StreamSpec secondarySpec;
}
