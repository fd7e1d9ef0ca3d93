/*
 * BaseLabelItem with a fixed label that gets a fresh VisibilityUtils on construction.
 */
package unnamed;

public final class LabeledValue extends BaseLabelItem {
    public final String label;

    public LabeledValue(String label) {
        this.label = label;
        this.utils = new VisibilityUtils();
    }
}
