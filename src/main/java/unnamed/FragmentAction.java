/*
 * Runs one of six callbacks chosen by the byte type given at construction, and each branch casts
 * target and argument to the classes it expects. Types 0 and 2 respond to a certificate error:
 * type 0 shows a dialog and type 2 broadcasts an intent. Type 1 records a found box, type 3 sends
 * the task back and re-runs back dispatch, type 4 hands a wrapped subscriber to a sink, and any
 * other value forwards a Long to a wrapped callback.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.zalriza.android.wlanapp.feedback.FeedbackActivity;
import de.zalriza.android.wlanapp.permissions.LocationPermissionActivity;

public final class FragmentAction implements ComposeCallback {
    public final byte type;
    public final Object target;

    /**
     * The target comes first and the type second, and the type must fit the target's class because
     * invoke casts it without checks.
     */
    public FragmentAction(Object obj, byte i) {
        type = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        Object value = null;
        // Cases 0 to 4 return UnitValue.instance when they complete; only the default case returns
        // the wrapped callback's result.
        switch (type) {
            case 0:
                SslErrorData data = (SslErrorData) arg;
                BoxLoginFragment boxLoginFragment = (BoxLoginFragment) target;
                // A null error shows no dialog, but the branch still returns the unit value.
                if (data != null) {
                    FragmentActivity activity = boxLoginFragment.getActivity();
                    // A detached fragment has no activity, so the dialog is skipped.
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        String fragmentTag = "SslCertificateErrorDialogFragment";
                        // Checking the tag first stops a second error from stacking another dialog
                        // on one already showing.
                        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                            // The box id, fingerprint and temporary-trust flag always go into the
                            // arguments; the message is added only when present.
                            Bundle bundleOf = BundleKt.bundleOf(new Pair2("certificate_error_extra_box_id", data.a), new Pair2("certificate_error_extra_fingerprint", data.b), new Pair2("certificate_error_extra_temp_trust", Boolean.valueOf(data.c)));
                            String str3 = data.d;
                            if (str3 != null) {
                                bundleOf.putString("certificate_error_extra_error_message", str3);
                            }
                            SslCertificateDialogFragment sslCertificateDialogFragment = new SslCertificateDialogFragment();
                            sslCertificateDialogFragment.setArguments(bundleOf);
                            sslCertificateDialogFragment.show(fragmentManager, fragmentTag);
                        }
                    }
                }
                value = UnitValue.instance;
                break;
            case 1:
                BoxInfo2 boxInfo2 = (BoxInfo2) arg;
                BoxSearchHost boxSearchHost = (BoxSearchHost) target;
                if (boxInfo2 != null) {
                    BoxSearchFragment boxSearchFragment = boxSearchHost.searchFragment;
                    if (boxSearchFragment != null) {
                        // The fragment's monitor serialises box reports, and the onboarding state
                        // is locked nested inside it.
                        synchronized (boxSearchFragment) {
                            // Reporting a box to a detached fragment throws as a lifecycle error.
                            if (!boxSearchFragment.isAdded()) {
                                throw new IllegalStateException("The fragment is currently not attached, please check the lifecycle handling of your app");
                            }
                            BoxSearchViewModel boxSearchViewModel = boxSearchFragment.boxSearchViewModel;
                            if (boxSearchViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                                throw null;
                            }
                            // A box that arrives when the search state is not SEARCHING is
                            // dropped, with no log line and no list update.
                            if (boxSearchViewModel.searchState
                                    == BoxSearchViewModel.SearchState.SEARCHING) {
                                BoxSearchState boxSearchState = boxSearchFragment.onboardingNavigationFragment;
                                if (boxSearchState != null && boxSearchState.isAdded()) {
                                    BoxInfo2.BoxState boxState = boxInfo2.state;
                                    // Only a gateway or a box needing setup, with the search
                                    // configuration enabled, updates the onboarding view state;
                                    // other boxes still reach the list below.
                                    if (boxState == BoxInfo2.BoxState.GATEWAY || boxState == BoxInfo2.BoxState.NEEDS_SETUP) {
                                        BoxSearchViewModel boxSearchViewModel2 = boxSearchFragment.boxSearchViewModel;
                                        if (boxSearchViewModel2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                                            throw null;
                                        }
                                        SearchConfiguration searchConfiguration = boxSearchViewModel2.searchConfig;
                                        if (searchConfiguration.enabled) {
                                            String str4 = boxInfo2.name;
                                            Boolean bool2 = boxInfo2.wifiConnected;
                                            synchronized (boxSearchState) {
                                                // A null name keeps the previous one, and a null or
                                                // false wifi flag emits no event, so only true
                                                // triggers WIFI_CONNECTED.
                                                if (str4 != null) {
                                                    boxSearchState.getViewState().boxName = str4;
                                                }
                                                if (bool2 != null && bool2.booleanValue()) {
                                                    boxSearchState.getViewState()
                                                            .wifiConnectedEvent
                                                            .setValue(
                                                                    null,
                                                                    ConnectionEvent.Type.WIFI_CONNECTED);
                                                }
                                            }
                                        }
                                    }
                                }
                                AppLogger appLogger = SharedHelpers.defaultLogger;
                                // A null default logger throws here, after the onboarding update
                                // has already run.
                                if (appLogger == null) {
                                    throw new IllegalStateException("Call initialize() first!");
                                }
                                appLogger.logDebug(
                                        "BoxSearchFragment",
                                        "onBoxFound(), add Box to list of found Boxes",
                                        null);
                                BoxSearchViewModel boxSearchViewModel3 =
                                        boxSearchFragment.boxSearchViewModel;
                                // The box is stored in the view model before the optional list
                                // fragment is told about it.
                                if (boxSearchViewModel3 != null) {
                                    boxSearchViewModel3.foundBoxes.add(boxInfo2);
                                    BoxListFragment boxListFragment = boxSearchFragment.boxListFragment;
                                    if (boxListFragment != null) {
                                        boxListFragment.addBox(boxInfo2);
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                                    throw null;
                                }
                            }
                        }
                    }
                }
                value = UnitValue.instance;
                break;
            case 2:
                CertificateErrorData certificateErrorData = (CertificateErrorData) arg;
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                int i = FeedbackActivity.INITIAL_STATE;
                // A null certificate error does nothing and returns the unit value.
                if (certificateErrorData != null) {
                    FragmentManager fragmentManager2 = feedbackActivity.getSupportFragmentManager();
                    String fragmentTag2 = "Feedback-login";
                    Fragment fragment = fragmentManager2.findFragmentByTag(fragmentTag2);
                    // A fragment under the login tag that is not a LoginDialog is treated as
                    // absent.
                    if (!(fragment instanceof LoginDialog)) {
                        fragment = null;
                    }
                    LoginDialog loginDialog = (LoginDialog) fragment;
                    if (loginDialog != null) {
                        loginDialog.I();
                    }
                    // The error is broadcast as a certificateError intent, with the MAC address as
                    // device id and the fingerprint.
                    Intent intent = new Intent("certificateError");
                    intent.putExtra("deviceId", certificateErrorData.macAddress);
                    intent.putExtra(
                            "certificateFingerprint", certificateErrorData.certificateFingerprint);
                    // Temporary trust is offered when the exception reports multiple certificates.
                    intent.putExtra(
                            "certificateTrustTemporarily",
                            certificateErrorData.exception.hasMultipleCertificates());
                    // The error message is attached only for a persistent fingerprint.
                    if (certificateErrorData.certificateFingerprint.persistent) {
                        intent.putExtra(
                                "certificateErrorMessage", certificateErrorData.exception.getMessage());
                    }
                    LocalBroadcaster.getInstance(feedbackActivity).send(intent);
                }
                value = UnitValue.instance;
                break;
            case 3:
                BackPressedCallback backPressedCallback = (BackPressedCallback) arg;
                LocationPermissionActivity locationPermissionActivity =
                        (LocationPermissionActivity) target;
                int unsetFlag = LocationPermissionActivity.UNSET_FLAG;
                // getClass throws NullPointerException for a null argument, which is otherwise
                // unused.
                backPressedCallback.getClass();
                // With true, moveTaskToBack sends the whole task to the background even when this
                // activity is not its root.
                locationPermissionActivity.moveTaskToBack(true);
                BackPressedCallback backPressedCallback2 = locationPermissionActivity.backPressedCallback;
                // The activity's own callback is disabled around onBackPressed so the dispatcher
                // does not call it again, then re-enabled; a null field skips this step.
                if (backPressedCallback2 != null) {
                    backPressedCallback2.setEnabled(false);
                    locationPermissionActivity.getOnBackPressedDispatcher().onBackPressed();
                    BackPressedCallback backPressedCallback3 = locationPermissionActivity.backPressedCallback;
                    // The field is read again and must still be set, or an uninitialized-property
                    // exception is thrown.
                    if (backPressedCallback3 != null) {
                        backPressedCallback3.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                        throw null;
                    }
                }
                value = UnitValue.instance;
                break;
            case 4:
                Subscriber collector = (Subscriber) arg;
                ResultSink sink = (ResultSink) target;
                // The collector is wrapped and handed to the sink first, and closed only after
                // accept returns.
                sink.accept(Signals.wrap(collector, false));
                collector.close();
                value = UnitValue.instance;
                break;
            default:
                // Every type outside 0 to 4 lands here: the argument must be a non-null Long,
                // checked by getClass, and the callback's result is returned unchanged.
                Long l = (Long) arg;
                ComposeCallback callback = (ComposeCallback) target;
                l.getClass();
                value = callback.invoke(l);
                break;
        }
        return value;
    }
}
