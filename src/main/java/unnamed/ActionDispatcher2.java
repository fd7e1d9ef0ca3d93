/*
 * Packs several small callbacks into one ComposeCallback. The constructor captures a receiver
 * object and a kind byte, and invoke switches on the kind to cast both the captured receiver and
 * the call argument to the types that branch expects. Kinds 0 to 6 each have their own branch and
 * any other value runs the default branch, so a kind paired with the wrong receiver ends in a
 * ClassCastException. Kind 0 returns a new view, kind 2 a String and kind 3 a Boolean; every other
 * branch returns UnitValue.instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Delegates [invoke] invocations to a specific implementation.
 */
public final class ActionDispatcher2 implements ComposeCallback {
    /**
     * Chooses the branch in invoke; values 0 to 6 have their own cases and every other value runs
     * the default case.
     */
    public final byte kind;
    /**
     * Receiver captured at construction. Its runtime type must match what the branch for kind
     * casts it to, for example BoxSetupViewModel for kind 2.
     */
    public final Object target;

    public ActionDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The invoke parameter shadows the field of the same name: the field is read into q below,
     * while the parameter is the value passed at call time.
     */
    @Override
    public final Object invoke(Object target) {
        byte k = this.kind;
        Object q = this.target;
        switch (k) {
            case 0: {
                ImageSource it = (ImageSource) q;
                Context ctx = (Context) target;
                // Calling getClass on a null Context throws NullPointerException before any view
                // is built; the same getClass pattern serves as a non-null check in later
                // branches.
                ctx.getClass();
                ZoomImageView zoomView = new ZoomImageView(ctx);
                zoomView.setScaleType(ZoomImageView.ScaleType.FILL_CENTER);
                zoomView.setImplementationMode(ZoomImageView.ImplementationMode.COMPATIBLE);
                // The new view is driven by the controller held in the captured image source.
                zoomView.setController(it.controller);
                return zoomView;
            }
            case 1: {
                BoxLoginFragment loginFragment = (BoxLoginFragment) q;
                LoginError error = (LoginError) target;
                error.getClass();
                Activity act = loginFragment.getActivity();
                // getActivity is null when the fragment is not attached; in that case the error is
                // dropped and nothing is posted.
                if (act != null) {
                    Runnable runnable = new ImageProcessCallback(loginFragment, error, (byte) 0);
                    // The fragment and error are handed to an ImageProcessCallback that runs on
                    // the activity's UI thread, even when invoke is called from another thread.
                    act.runOnUiThread(runnable);
                }
                return UnitValue.instance;
            }
            case 2: {
                BoxSetupViewModel viewModel = (BoxSetupViewModel) q;
                String input = (String) target;
                input.getClass();
                // Empty text is treated like a missing value. For example "Box" returns the name
                // wrapped in quote marks, while "" returns the not-set hint from resources.
                if (input.length() == 0) {
                    input = null;
                }
                if (input != null) {
                    return TextUtil.concat("\"", input, "\"");
                } else {
                    String notSet = viewModel.resources.getString(R.string.hs_applinked_hint_device_name_not_set);
                    notSet.getClass();
                    return notSet;
                }
            }
            case 3: {
                DetailState state = (DetailState) q;
                DetailInfo info = (DetailInfo) target;
                // Evaluates to a boxed Boolean that is true only when the state is enabled and the
                // info exists, has a name and has at least one item. A null info gives false
                // without its fields being read.
                return state.enabled && info != null && info.name != null && !info.items.isEmpty();
            }
            case 4: {
                SupportDataFragment fragment = (SupportDataFragment) q;
                // The model name source is shared by the dialog branches below, and each branch
                // reads its current value when it runs.
                Observer2 observer = fragment.modelName;
                SupportDataViewModel.UiState state = (SupportDataViewModel.UiState) target;
                Object sf = SupportDataViewModel.UiState.Failed.INSTANCE;
                // The four state checks are separate if statements, each comparing against a
                // singleton with Intrinsics.areEqual, and none of them returns early.
                if (Intrinsics.areEqual(state, sf)) {
                    String modelNameStr = (String) observer.getValue();
                    boolean isMeshProduct = fragment.isMeshProduct();
                    Boolean auth = (Boolean) fragment.requestAuthentication.getValue();
                    // A null model name or a null requestAuthentication value makes these getClass
                    // calls throw NullPointerException before the dialog is created.
                    auth.getClass();
                    modelNameStr.getClass();
                    RequestingUserPermissionDialog dialog = new RequestingUserPermissionDialog();
                    Pair[] pairsArray = new Pair[3];
                    pairsArray[0] = new Pair("modelName", modelNameStr);
                    pairsArray[1] = new Pair("requestAuthentication", auth);
                    pairsArray[2] = new Pair("isMeshProduct", isMeshProduct);
                    Bundle args = BundleKt.bundleOf(pairsArray);
                    dialog.setArguments(args);
                    FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                    dialog.show(manager, "RequestingUserPermissionDialog");
                }
                Object processing = SupportDataViewModel.UiState.Processing.INSTANCE;
                if (Intrinsics.areEqual(state, processing)) {
                    String modelNameStr = (String) observer.getValue();
                    boolean isMeshProduct = fragment.isMeshProduct();
                    modelNameStr.getClass();
                    SupportDataCreationHintDialog dialog = new SupportDataCreationHintDialog();
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("modelName", modelNameStr);
                    pairs[1] = new Pair("isMeshProduct", isMeshProduct);
                    Bundle args = BundleKt.bundleOf(pairs);
                    dialog.setArguments(args);
                    FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                    // The dialog is shown under this tag so that the Hidden branch below can find
                    // it again with findFragmentByTag; the two strings must stay equal.
                    dialog.show(manager, "SupportDataCreationHintDialog");
                }
                Object hidden = SupportDataViewModel.UiState.Hidden.INSTANCE;
                if (Intrinsics.areEqual(state, hidden)) {
                    // Looks up the hint dialog shown by the Processing branch. If it is not
                    // present, the transaction is skipped and only the info dialog is shown.
                    Fragment dialog = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("SupportDataCreationHintDialog");
                    if (dialog != null) {
                        FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                        BackStackRecord txn = new BackStackRecord(manager);
                        txn.m(dialog);
                        txn.h();
                    }
                    String modelNameStr = (String) observer.getValue();
                    boolean isMeshProduct = fragment.isMeshProduct();
                    modelNameStr.getClass();
                    ModelInfoDialogFragment infoDialog = new ModelInfoDialogFragment();
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair("modelName", modelNameStr);
                    pairs[1] = new Pair("isMeshProduct", isMeshProduct);
                    Bundle args = BundleKt.bundleOf(pairs);
                    infoDialog.setArguments(args);
                    FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                    // The info dialog is registered under a tag that differs from its class name,
                    // so any later lookup must use this tag.
                    infoDialog.show(manager, "SendSupportDataErrorDialog");
                }
                Object completed = SupportDataViewModel.UiState.Completed.INSTANCE;
                if (Intrinsics.areEqual(state, completed)) {
                    SupportDataBinding binding = fragment.binding;
                    View progress = binding.progress;
                    int gone = View.GONE;
                    // On completion only the progress view is hidden; no dialog is shown or
                    // dismissed.
                    progress.setVisibility(gone);
                }
                return UnitValue.instance;
            }
            case 5: {
                FeedbackWithIdViewModel viewModel = (FeedbackWithIdViewModel) q;
                SupportDataViewModel.UiState uiState = (SupportDataViewModel.UiState) target;
                // The new state itself is ignored; every update only makes the view model refresh
                // its controls.
                viewModel.updateControls();
                return UnitValue.instance;
            }
            case 6: {
                String input = (String) q;
                Editor editor = (Editor) target;
                Property[] properties = PreferenceHelper.properties;
                PreferenceKey key = PreferenceKey.KEY;
                // The captured string is wrapped by VisibilityUtils.wrapValue before it is stored
                // under PreferenceKey.KEY, and the editor is then committed through
                // PreferenceHelper.
                editor.set(key, VisibilityUtils.wrapValue(input));
                PreferenceHelper.commit(editor, 5);
                return UnitValue.instance;
            }
            default: {
                MyWifiFragment frag = (MyWifiFragment) q;
                String value = (String) target;
                // Null or empty text skips the lookup; any other value starts it on the captured
                // fragment.
                if (value == null || value.length() == 0) {
                    return UnitValue.instance;
                }
                frag.startDeviceLookup(value);
                return UnitValue.instance;
            }
        }
    }
}
