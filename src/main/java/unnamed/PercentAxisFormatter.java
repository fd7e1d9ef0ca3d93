package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/** Labels the right axis (throughput, ping time) with whole values through a format such as "%d". */
public final class PercentAxisFormatter extends ValueFormatter {
    public final String format;

    public PercentAxisFormatter(String format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), format, Math.round(value));
    }
}
