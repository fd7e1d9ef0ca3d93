/*
 * A final fragment type that adds nothing to BaseFragment2.
 */
package unnamed;

public final class SettingsBase extends BaseFragment2 {
}
