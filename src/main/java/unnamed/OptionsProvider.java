/*
 * Marks a Modifier2 element that can supply an OptionsBuilder.
 */
package unnamed;

public interface OptionsProvider extends Modifier2.Element {
    OptionsBuilder getOptions();
}
