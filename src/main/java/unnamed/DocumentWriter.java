package unnamed;

import android.content.Context;
import android.graphics.pdf.PdfDocument;

import de.zalriza.android.wlanapp.utils.WifiUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a PDF document into a shared file and closes the document. */
public final class DocumentWriter implements WifiUtils.StreamWriter<PdfDocument> {
    @Override
    public void write(Context context, PdfDocument value, FileOutputStream output) throws IOException {
        try {
            value.writeTo(output);
        } finally {
            value.close();
        }
    }
}
