/*
 * Click listener whose action is chosen by the kind byte paired with its target. The actions are a
 * hidden tap counter on the drawer that shares a copy of the app database, opening an info dialog,
 * toggling a morphing action layout, or replacing the current fragment with the next onboarding
 * step. The target is cast on every click, so the kind and target set at construction must match.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.zalriza.android.fundamentals.logger.FileLog;
import de.zalriza.android.wlanapp.activities.MainActivity;
import de.zalriza.android.wlanapp.fragments.DrawerMenuFragment;
import de.zalriza.android.wlanapp.utils.WifiUtils;
import de.zalriza.android.wlanapp.views.MorphingActionLayout;

import java.io.File;
import java.io.IOException;

/**
 * kind picks how target is cast: 0 is DrawerMenuFragment, 1 is the repeater positioning screen's
 * fragment, 2 is MainActivity, and anything else is the first onboarding fragment (both plain
 * Fragments here: the tree holds neither under its own name). A mismatched target throws
 * ClassCastException.
 */
public final class ClickActionHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0, 1 and 2 takes the default branch.
     */
    public final byte kind;
    public final Object target;

    public ClickActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int secret = 0;
        Object target = this.target;

        switch (kind) {
            case 0:
                DrawerMenuFragment item = (DrawerMenuFragment) target;

                // Five taps within three seconds of the first one send the database by mail.
                long currentTime = System.currentTimeMillis();
                long lastEventTime = item.lastEventTime;
                // A tap within 3000 ms of the stored first tap adds to the count. Any other tap
                // becomes the new first tap with a count of 1, including the very first one, when
                // lastEventTime is 0. For example, taps at 0, 1, 2, 2.5 and 2.9 seconds reach 5.
                if (lastEventTime != 0L && currentTime - lastEventTime <= 3000) {
                    item.selectedMenuId++;
                    secret = item.selectedMenuId;
                } else {
                    item.lastEventTime = currentTime;
                    item.selectedMenuId = 1;
                    secret = 1;
                }

                if (secret == 5) {
                    ExpiringCache<String, String> deviceNameCache = WifiUtils.deviceNameCache;

                    Context context = item.requireContext();

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(2131886397)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "WLAN!App Database");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The database is read from the databases folder beside the files directory
                    // and copied under the same relative path inside the files directory. The
                    // content URI points to that copy.
                    String relativePath = File.separator + "databases" + File.separator + "FritzAppWlanDB.db";
                    Uri contentUri = null;
                    try {
                        File parentFile = context.getFilesDir().getParentFile();
                        // Throws NullPointerException when the files directory has no parent; the
                        // catch below logs it.
                        parentFile.getClass();
                        File dbFile = new File(parentFile.getPath(), relativePath);

                        File destFile = new File(context.getFilesDir().getPath(), relativePath);
                        WifiUtils.copyFile(dbFile, destFile);

                        // The package name serves as the FileProvider authority.
                        contentUri = FileProvider.getUriForFile(context, context.getPackageName(), destFile);
                    } catch (IOException e) {
                        FileLog.log.getClass();
                        FileLog.Log2.errorWithTagAndThrowable("", "", e);
                    } catch (NullPointerException e) {
                        FileLog.log.getClass();
                        FileLog.Log2.errorWithTagAndThrowable("", "", e);
                    }

                    // contentUri stays null after a failed copy, so the mail is still offered,
                    // just without an attachment.
                    if (contentUri != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        DeviceInfoKt.grantUriPermissionToAll(context, intent, contentUri);
                    }

                    try {
                        // When no app can handle ACTION_SEND, a short toast is shown instead of
                        // the exception propagating.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, 2131886761, Toast.LENGTH_SHORT).show();
                    }

                    // The counter restarts at 0 after a send. lastEventTime is kept, so taps still
                    // inside the old three-second window count on from 0.
                    item.selectedMenuId = 0;
                }
                break;
            case 1:
                Fragment item2 = (Fragment) target;
                // Shown through the child fragment manager, so the dialog is attached to this
                // fragment.
                new RepeaterInfoDialogFragment().show(item2.getChildFragmentManager(), "RepeaterInfoDialog");

                break;
            case 2:
                MainActivity item1 = (MainActivity) target;
                MorphingActionLayout morphingLayout = item1.getMorphingLayout();
                // Without a morphing layout the click does nothing.
                if (morphingLayout != null) {
                    // When the layout is not yet morphed, the target view, if any, is made visible
                    // before morph() runs.
                    if (!morphingLayout.morphed) {
                        View morphingTarget = item1.getMorphingTarget();
                        if (morphingTarget != null) {
                            morphingTarget.setVisibility(View.VISIBLE);
                        }
                    }
                    morphingLayout.morph();
                }
                break;
            default:
                Fragment item3 = (Fragment) target;
                FragmentManager fragmentManager = item3.getParentFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Puts the next onboarding fragment into the container under a fixed tag.
                transaction.replace(2131361899, new ButtonDemoFragment(),
                        "OnboardingStep2Fragment");
                // The back stack entry lets Back return to the previous step.
                transaction.addToBackStack(null);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // commitAllowingStateLoss does not throw when the activity state is already saved,
                // though the transaction may then be lost on restore.
                transaction.commitAllowingStateLoss();
                break;
        }
    }

}
