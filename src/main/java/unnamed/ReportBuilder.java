package unnamed;

import android.content.Context;
import android.text.Html;

import de.zalriza.android.wlanapp.R;

/**
 * The report of a measurement's result that is shared with it: its name and averages, then each
 * measuring period with its measuring points; as plain text or as an HTML page.
 */
public final class ReportBuilder {
    private ReportBuilder() {
    }

    public static String build(Context context, AggregationResult result, boolean html) {
        StringBuilder report = new StringBuilder();
        if (html) {
            report.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                    .append(escape(context.getString(R.string.wifi_measure_share_subject)))
                    .append("</title></head><body>\n");
        }
        if (result == null || result.measurement == null) {
            paragraph(report, html, context.getString(R.string.wifi_measure_no_data));
        } else {
            Measurement m = result.measurement;
            heading(report, html, m.name == null ? "" : m.name);
            paragraph(report, html, MeasureTexts.summaryTime(context, m));
            paragraph(report, html, MeasureTexts.throughput(context, m));
            paragraph(report, html, MeasureTexts.signal(context, m));
            paragraph(report, html, MeasureTexts.linkSpeed(context, m));
            paragraph(report, html, MeasureTexts.latency(context, m));
            if (result.periodItems != null) {
                for (MenuItemState item : result.periodItems) {
                    heading(report, html, MeasureTexts.periodTitle(context, item));
                    paragraph(report, html, MeasureTexts.periodNetwork(context, item.sourceData));
                    paragraph(report, html, MeasureTexts.periodTime(context, item));
                    paragraph(report, html, MeasureTexts.periodValues(context, item.sourceData));
                    String internet = MeasureTexts.periodInternet(context, item);
                    if (!internet.isEmpty()) {
                        paragraph(report, html, internet);
                    }
                    if (item.entries != null) {
                        for (MeasuringPoint point : item.entries) {
                            paragraph(report, html, point.label + ": " + MeasureTexts.sampleValue(context, point));
                        }
                    }
                }
            }
        }
        if (html) {
            report.append("</body></html>\n");
        }
        return report.toString();
    }

    private static void heading(StringBuilder report, boolean html, String text) {
        if (html) {
            report.append("<h2>").append(escape(text)).append("</h2>\n");
        } else {
            if (report.length() > 0) {
                report.append('\n');
            }
            report.append(text).append('\n');
        }
    }

    private static void paragraph(StringBuilder report, boolean html, String text) {
        if (html) {
            report.append("<p>").append(escape(text).replace("\n", "<br>")).append("</p>\n");
        } else {
            report.append(text).append('\n');
        }
    }

    private static String escape(String text) {
        return Html.escapeHtml(text);
    }
}
