/*
 * FunctionDescriptor adding an enabled flag, Config, Scope and an Options-based withSettings.
 */
package unnamed;

public interface TypedSpec extends FunctionDescriptor {
    boolean isEnabled();

    Config getConfig();

    TypedSpec withSettings(Options options);

    Scope getScope();
}
