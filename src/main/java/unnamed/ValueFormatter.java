/*
 * Turns floats into text; a ignores its axis and calls getFormattedValue, so overriding that one
 * method covers both.
 */
package unnamed;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String a(float value, AxisBase axis) {
        return this.getFormattedValue(value);
    }
}
