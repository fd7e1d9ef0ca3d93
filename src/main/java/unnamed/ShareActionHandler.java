/*
 * Shares a finished measurement or leaves the screen, depending on which view model property
 * changed. A share builds a plain-text report and attaches either a one-page PDF drawn from the
 * list or the chart images plus an HTML report. Each attachment is written to a file, turned into
 * a URI, and the set is offered through a chooser. The static ShareImageHelper.sharedUris list is
 * cleared before and after use, so it only holds image URIs for the share in progress.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.utils.WifiUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listens to the result's view model: property 84 shares the measurement report, property 49
 * shows a toast and leaves the screen when the measurement has no data. Other properties are
 * ignored.
 */
public final class ShareActionHandler extends Observable.OnPropertyChangedCallback {

    /**
     * Fragment whose view model, list, strings and context both branches read.
     */
    public final WifiMeasureResultFragment owner;

    public ShareActionHandler(WifiMeasureResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int key) {
        sender.getClass();

        WifiMeasureResultFragment fragment = owner;

        if (key == 84) {
            ChartBitmapExporter viewModel = fragment.viewModel;
            viewModel.getClass();

            ShareableChartData bitmapHolder = viewModel.shareData;

            Context context = fragment.getContext();
            // Without a context, for example a detached fragment, nothing is shared.
            if (context == null) {
                return;
            }

            AggregationResult detailedMeasurementData = bitmapHolder.result;
            int size;

            // A missing result or period list counts as size 0, which takes the PDF path.
            if (detailedMeasurementData == null || detailedMeasurementData.periodItems == null) {
                size = 0;
            } else {
                ArrayList<MenuItemState> periods = detailedMeasurementData.periodItems;
                size = periods.size();
            }

            // This text report, built with the false flag, goes into the share intent in both
            // paths.
            String textReport = ReportBuilder.build(context, detailedMeasurementData, false);
            Intent shareIntent;
            // Ten periods or fewer give a PDF; for example, 10 periods give a PDF, while 11 give
            // images and HTML.
            if (size <= 10) {
                // Small reports are shared as a single-page PDF of the list.
                RecyclerView recyclerView = fragment.recyclerView;
                recyclerView.getClass();
                // The list is scrolled to the top and measured with its current width exact and
                // its height unspecified. getMeasuredHeight then gives the height the list asks
                // for with no limit.
                recyclerView.scrollToPosition(0);
                recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int width = recyclerView.getWidth();
                int height = recyclerView.getMeasuredHeight();

                // Media size is width and height times 72 over 1000 in integer math, so 1080 by
                // 2400 pixels gives 77 by 172. Resolution is 300 dpi, color mode 2 is
                // PrintAttributes.COLOR_MODE_COLOR, and the margins are zero.
                PrintAttributes printAttributes = new PrintAttributes.Builder()
                        .setMediaSize(new PrintAttributes.MediaSize("id", "print",
                                width * 72 / 1000, height * 72 / 1000))
                        .setResolution(new PrintAttributes.Resolution("id", "print", 300, 300))
                        .setColorMode(2)
                        .setMinMargins(new PrintAttributes.Margins(0, 0, 0, 0))
                        .build();
                PrintedPdfDocument pdfDocument = new PrintedPdfDocument(recyclerView.getContext(), printAttributes);

                // The page is sized in view pixels and numbered 1; drawing the RecyclerView onto
                // its canvas puts the list on the page.
                PdfDocument.PageInfo pdfPageInfo = new PdfDocument.PageInfo.Builder(width,
                        height, 1).create();
                PdfDocument.Page pdfPage = pdfDocument.startPage(pdfPageInfo);
                Canvas canvas = pdfPage.getCanvas();
                recyclerView.draw(canvas);
                pdfDocument.finishPage(pdfPage);

                Uri pdfUri = WifiUtils.getSharedFileUri(context, pdfDocument,
                        "measurement_report.pdf", new DocumentWriter());

                ArrayList<Uri> uris = new ArrayList<>(Collections.singletonList(pdfUri));

                shareIntent = ShareIntents.create("application/pdf",
                        ShareIntents.defaultSubject(context), textReport, uris);
            } else {
                // Larger reports are shared as chart images plus an HTML report.
                Bitmap measurementChartBitmap = bitmapHolder.chartBitmap;
                Bitmap responseTimesChartBitmap = bitmapHolder.latencyChartBitmap;
                String htmlReport = ReportBuilder.build(context, detailedMeasurementData, true);

                // Cleared first so URIs left from an earlier share are not attached.
                ShareImageHelper.sharedUris.clear();
                // A chart is attached only when its bitmap exists, so the list may hold zero, one
                // or two images.
                if (measurementChartBitmap != null) {
                    Uri imageUri = WifiUtils.getSharedFileUri(context, measurementChartBitmap,
                            "measurement_chart.png", new BitmapWriter());
                    ShareImageHelper.addUri(imageUri);
                }
                if (responseTimesChartBitmap != null) {
                    Uri imageUri = WifiUtils.getSharedFileUri(context, responseTimesChartBitmap,
                            "latency_chart.png", new BitmapWriter());
                    ShareImageHelper.addUri(imageUri);
                }

                // The images come first and the HTML report is always last.
                ArrayList<Uri> uris = new ArrayList<>();
                uris.addAll(ShareImageHelper.sharedUris);

                Uri htmlUri = WifiUtils.getSharedFileUri(context, htmlReport, "measurement_report.html",
                        new TextWriter());
                uris.add(htmlUri);

                shareIntent = ShareIntents.create("text/plain",
                        ShareIntents.defaultSubject(context), textReport, uris);
            }
            Intent chooserIntent = Intent.createChooser(shareIntent, fragment.getString(2131886399));
            fragment.startActivity(chooserIntent);

            // Cleared again after the chooser starts, since the URIs are already in the intent.
            ShareImageHelper.sharedUris.clear();
        } else if (key == 49) {
            ChartBitmapExporter viewModel = fragment.viewModel;
            viewModel.getClass();
            // A view model with data shows no toast.
            if (viewModel.hasData) {
                return;
            }

            // Otherwise a string resource is logged, shown as a long toast, and logged again.
            String longestLine = fragment.getString(2131886631);
            longestLine.getClass();
            Context appContext = fragment.requireContext();
            appContext.getClass();

            FileLog.Log2 log2 = FileLog.log;
            String string = "long:".concat(longestLine);
            log2.getClass();
            FileLog.Log2.debugWithTag("TOAST", string);
            Toast toast = Toast.makeText(appContext, longestLine, Toast.LENGTH_LONG);
            toast.show();
            FileLog.Log2.debugWithTag("Toast", longestLine);

            // The back stack is popped only while the fragment is still attached to an activity.
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
                fragmentActivity.getSupportFragmentManager().popBackStack();
            }
        }
    }
}
