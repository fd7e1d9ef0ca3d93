/*
 * Routes several unrelated callbacks through one adapter that pairs a target object with a kind
 * byte. Each callback method casts target to the type it needs, so a mismatched pair ends in a
 * ClassCastException. onResult dispatches on kind to a compose callback, to Wi-Fi suggestion
 * handling on a BoxSearchActivity, or to saving a log from a LogActivity. e opens a store page
 * from a SettingsFragment, transform evaluates a curve from CurveParameters, and notifyIfOpened
 * reapplies a SessionHandle's config. Only onResult reads kind; the other methods rely on target
 * alone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.preference.Preference;

import de.zalriza.android.fundamentals.logger.Log2;
import de.zalriza.android.fundamentals.logger.LogActivity;

import java.util.ArrayList;

public final class CallbackAdapter implements ResultSink, DoubleTransform, Preference.c {
    /**
     * Selects the onResult branch: 0 for the compose callback, 1 for Wi-Fi suggestion results, and
     * any other value for saving a log.
     */
    public final byte kind;
    /**
     * Receiver for every callback; its runtime type must match the method called and, for
     * onResult, the kind.
     */
    public final Object target;

    public CallbackAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Reapplies session.config under session.lock, so code taking the same lock cannot change the
     * state between the OPENED check and applyConfig; in any other state nothing happens.
     */
    public void notifyIfOpened() {
        SessionHandle session = (SessionHandle) this.target;
        synchronized (session.lock) {
            if (session.state == SessionHandle.State.OPENED) {
                session.applyConfig(session.config);
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        Object receiver = this.target;
        switch (this.kind) {
            // The target wraps a ComposeCallback behind getValue, and the result object is passed
            // to it unchanged.
            case 0:
                ((ComposeCallback) ((no3) receiver).getValue()).accept(obj);
                return;
            case 1:
                BoxSearchActivity boxSearchActivity = (BoxSearchActivity) receiver;
                Intent intent = (Intent) obj;
                WifiSuggestionResult result = WifiSuggestionResult.UNKNOWN;
                if (intent != null) {
                    // Result codes arrive as an Integer list under the platform's Wi-Fi network
                    // result extra; a missing extra leaves results null and the result stays
                    // UNKNOWN.
                    ArrayList<Integer> integerArrayListExtra = intent.getIntegerArrayListExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST");
                    ArrayList results = null;
                    if (integerArrayListExtra != null) {
                        ArrayList arrayList = new ArrayList(CollectionHelper.sizeOrDefault(integerArrayListExtra));
                        for (Integer num : integerArrayListExtra) {
                            Log2.Companion companion = Log2.Companion;
                            String concat = "WifiSuggestion with suggestWifiApi30 -> WifiSaveContract code ".concat(String.valueOf(num));
                            companion.getClass();
                            Log2.Companion.debugWithTag("WifiSuggestion", concat);
                            // Maps each code: 0 to SUCCESS, 2 to ALREADY_EXISTS, 1 to FAILED, and
                            // null or any other number to UNKNOWN; for example, the list [2, 0]
                            // yields [ALREADY_EXISTS, SUCCESS].
                            arrayList.add((num == null || num.intValue() != 0) ? ((num == null || num.intValue() != 2) ? (num == null || num.intValue() != 1) ? WifiSuggestionResult.UNKNOWN : WifiSuggestionResult.FAILED : WifiSuggestionResult.ALREADY_EXISTS) : WifiSuggestionResult.SUCCESS);
                        }
                        results = arrayList;
                    }
                    // Only the first mapped entry is kept, although every code was logged, so [2,
                    // 0] ends as ALREADY_EXISTS; an empty list gives null from firstOrNull and
                    // falls back to UNKNOWN.
                    if (results != null && (result = (WifiSuggestionResult) ListHelper.firstOrNull(results)) == null) {
                        result = WifiSuggestionResult.UNKNOWN;
                    }
                }
                Log2.Companion companion2 = Log2.Companion;
                String concat2 = "Wifi suggestion result: ".concat(String.valueOf(result));
                companion2.getClass();
                Log2.Companion.infoWithTag("BoxSearchActivity", concat2);
                // Branches on the enum's ordinal: 0 restyles the system bars, 1 reports an
                // existing network, 2 and 3 take the failure path, and any other ordinal goes to
                // WhenBranches.noMatch.
                int ordinal = result.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // Each fragment step is skipped when boxSearchFragment is null.
                        BoxSearchFragment boxSearchFragment = boxSearchActivity.boxSearchFragment;
                        if (boxSearchFragment != null) {
                            View requireView = boxSearchFragment.requireView();
                            Window window = null;
                            Context context = requireView.getContext();
                            Activity activity = context instanceof Activity ? (Activity) context : null;
                            if (activity != null) {
                                window = activity.getWindow();
                            }
                            // Throws NullPointerException when the view's context is not an
                            // Activity, so the keyboard and bar steps below need a view hosted
                            // directly in an Activity.
                            window.getClass();
                            KeyboardController keyboardController = new KeyboardController(requireView);
                            // Chooses the insets controller by API level: 35 and above, 30 to 34,
                            // or the base version below 30; for example, SDK 33 gets
                            // InsetsControllerApi30.
                            int sdkInt = Build.VERSION.SDK_INT;
                            InsetsController insetsController;
                            if (sdkInt >= 35) {
                                insetsController = new InsetsControllerApi35(window, keyboardController);
                            } else if (sdkInt >= 30) {
                                insetsController = new InsetsControllerApi30(window, keyboardController);
                            } else {
                                insetsController = new InsetsControllerBase(window, keyboardController);
                            }
                            // The keyboard is hidden and the bars reapplied before the
                            // already-exists message is shown.
                            insetsController.hideKeyboard();
                            insetsController.applyBars();
                            BoxSearchViewModel boxSearchViewModel = boxSearchFragment.boxSearchViewModel;
                            if (boxSearchViewModel == null) {
                                dn2.f("boxSearchViewModel");
                                throw null;
                            }
                            WifiCredentials wifiCredentials = boxSearchViewModel.wifiCredentials;
                            // Passes the SSID of the stored credentials, or null when none are
                            // stored.
                            boxSearchFragment.showWifiAlreadyExists(wifiCredentials != null ? wifiCredentials.ssid : null);
                        }
                    } else if (ordinal != 2 && ordinal != 3) {
                        WhenBranches.noMatch();
                    } else {
                        // Shows a long toast, since 1 is Toast.LENGTH_LONG, even when
                        // boxSearchFragment is null.
                        Toast.makeText(boxSearchActivity, 2131886934, 1).show();
                        BoxSearchFragment boxSearchFragment = boxSearchActivity.boxSearchFragment;
                        if (boxSearchFragment != null) {
                            // The fragment's monitor is held for the whole failure handling, so
                            // the reset steps run as one block against other code that locks the
                            // same fragment.
                            synchronized (boxSearchFragment) {
                                Tracker tracker = TrackerRegistry.tracker;
                                // Failure handling requires an initialized tracker; without one it
                                // stops with IllegalStateException before any state is changed.
                                if (tracker == null) {
                                    throw new IllegalStateException("Call initialize() first!");
                                }
                                tracker.track("BoxSearchFragment", "onWifiSuggestionFailed", null);
                                BoxSearchViewModel boxSearchViewModel = boxSearchFragment.boxSearchViewModel;
                                if (boxSearchViewModel == null) {
                                    dn2.f("boxSearchViewModel");
                                    throw null;
                                }
                                boxSearchViewModel.session.wifiSuggestionActive = false;
                                boxSearchFragment.setTrackingState(SearchTracking.Outcome.NO_BOX_FOUND);
                                boxSearchFragment.showSearchState(BoxSearchViewModel.ViewState.NO_BOX_FOUND);
                                View requireView = boxSearchFragment.requireView();
                                Window window = null;
                                Context context = requireView.getContext();
                                Activity activity = context instanceof Activity ? (Activity) context : null;
                                if (activity != null) {
                                    window = activity.getWindow();
                                }
                                window.getClass();
                                KeyboardController keyboardController = new KeyboardController(requireView);
                                int sdkInt = Build.VERSION.SDK_INT;
                                InsetsController insetsController;
                                if (sdkInt >= 35) {
                                    insetsController = new InsetsControllerApi35(window, keyboardController);
                                } else if (sdkInt >= 30) {
                                    insetsController = new InsetsControllerApi30(window, keyboardController);
                                } else {
                                    insetsController = new InsetsControllerBase(window, keyboardController);
                                }
                                insetsController.hideKeyboard();
                                insetsController.applyBars();
                                if (boxSearchFragment.searchJob != null) {
                                    boxSearchFragment.cancelSearch();
                                }
                            }
                        }
                    }
                } else {
                    BoxSearchFragment boxSearchFragment2 = boxSearchActivity.boxSearchFragment;
                    if (boxSearchFragment2 != null) {
                        // Ordinal 0 only restyles the system bars and leaves the search state
                        // unchanged.
                        boxSearchFragment2.configureSystemBars();
                    }
                }
                return;
            default:
                // Any kind other than 0 or 1 expects a LogActivity target and the destination Uri:
                // the log screen copies its log there.
                ((LogActivity) receiver).saveLogTo((Uri) obj);
                return;
        }
    }

    /**
     * Opens the store listing with a VIEW intent on a market URI, logging the URI first; any
     * exception from startActivity, such as when no app handles the URI, is logged as a warning
     * and does not reach the preference click.
     */
    @Override
    public void e(Preference preference) {
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        Context context = settingsFragment.requireContext();
        context.getClass();
        Uri parse = Uri.parse("market://details?id=com.example.wifiapp");
        Log2.Companion companion = Log2.Companion;
        String concat = "Showing web interface for ".concat(String.valueOf(parse));
        companion.getClass();
        Log2.Companion.debugWithTag("SettingsFragment", concat);
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (Exception e) {
            Log2.Companion companion2 = Log2.Companion;
            companion2.getClass();
            Log2.Companion.warnWithTagAndException("", "", e);
        }
    }

    /**
     * Evaluates the curve described by the CurveParameters target at d through CurveMath.evaluate.
     */
    @Override
    public double transform(double d) {
        CurveParameters parameters = (CurveParameters) this.target;
        float[] table = CurveMath.table;
        return CurveMath.evaluate(parameters, d);
    }
}
