/*
 * b formats a float through the formatter field, which must be assigned before b is called.
 */
package unnamed;

import java.text.DecimalFormat;

/** Formats values with a DecimalFormat. */
public final class DecimalAxisFormatter extends x66 {
	public DecimalFormat formatter;
	public int decimals;

	@Override
	public final String b(float value) {
		return formatter.format(value);
	}
}
