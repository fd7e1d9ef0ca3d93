/*
 * A capability that can report whether it is currently enabled.
 */
package unnamed;

public interface EnabledCheck extends Capability {
    boolean isEnabled();
}
