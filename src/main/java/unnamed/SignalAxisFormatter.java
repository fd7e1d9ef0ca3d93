package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/** Labels the signal axis with whole dBm values through a format such as "%d dBm". */
public final class SignalAxisFormatter extends ValueFormatter {
    public final String format;

    public SignalAxisFormatter(String format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), format, Math.round(value));
    }
}
