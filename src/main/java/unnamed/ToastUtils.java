/*
 * Shows a toast from a formatted string resource and logs its text with a duration prefix; any
 * exception is logged instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import de.zalriza.android.fundamentals.logger.FileLog;

import java.util.Arrays;

public final class ToastUtils {
    public static final void showToast(final Context context, final Object... args) {
        // Duration 0 is Toast.LENGTH_SHORT.
        showToastWithDuration(context, 2131886374, 0, Arrays.copyOf(args, args.length));
    }

    public static final void showToastWithDuration(final Context context, final int n, final int n2, final Object... array) {
        try {
            String string = context.getString(n, Arrays.copyOf(array, array.length));
            // 0 is logged as "short:" and any other duration as "long:".
            String message = (n2 == 0 ? "short:" : "long:").concat(string);
            FileLog.Log2.debugWithTag("TOAST", message);
            Toast.makeText(context, string, n2).show();
        }
        catch (Exception ex) {
            FileLog.Log2.errorWithTagAndThrowable("TOAST", ":: tryShowToast ::", ex);
        }
    }
}
