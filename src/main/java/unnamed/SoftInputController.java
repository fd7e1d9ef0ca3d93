/*
 * Shows or hides the on-screen keyboard for one view, choosing an implementation by platform level
 * at construction. On API 30 and above, the Api30 variant works through the view's
 * WindowInsetsController as well as the inherited InputMethodManager logic. Below that level, only
 * InputMethodManager and focus handling are used. Callers go through impl.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A utility to control the display of the software keyboard.
 */
public final class SoftInputController {

    public SoftInputController(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SoftInputApi30 api30 = new SoftInputApi30(view);
            // The Api30 variant reads view2 rather than view, so view2 must be set here; both
            // fields hold the same view.
            api30.view2 = view;
            impl = api30;
        } else {
            impl = new SoftInputCompat(view);
        }
    }

    /**
     * Declared as SoftInputCompat so either variant fits; the overrides are picked at runtime.
     */
    public final SoftInputCompat impl;

    public static class SoftInputBase { }

    /**
     * Compat implementation calling classic relevant {@link InputMethodManager} methods.
     */
    public static class SoftInputCompat extends SoftInputBase {
        public final View view;

        public SoftInputCompat(View view) {
            this.view = view;
        }

        public void hide() {
            View view = this.view;
            // A null view makes this method, and requestImeFocus below, do nothing.
            if (view == null) {
                return;
            }

            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        public void requestImeFocus() {
            View view = this.view;
            if (view == null) {
                return;
            }

            View v = view;
            View outView = null;

            if (v.isInEditMode() || v.onCheckIsTextEditor()) {
                // Focus the view itself when it is a text editor or shown in edit mode.
                v.requestFocus();
                outView = v;
            } else {
                // Use the view that currently has focus in the window.
                final View rootView = v.getRootView();
                outView = rootView.findFocus();
            }

            if (outView == null) {
                // Nothing is focused: fall back to the content view.
                outView = view.getRootView().findViewById(android.R.id.content);
            }
            // A TaggedRunnable of kind 7 is posted to the chosen view only while that view's
            // window has focus; otherwise nothing further happens.
            if (outView != null && outView.hasWindowFocus()) {
                outView.post(new TaggedRunnable(outView, (byte) 7));
            }
        }
    }

    /**
     * Implementation for API 30+.
     */
    public static final class SoftInputApi30 extends SoftInputCompat {
        /**
         * Holds the same view as the inherited field and is null until the outer constructor
         * assigns it.
         */
        public View view2;

        public SoftInputApi30(View view) {
            super(view);
        }

        @Override
        public void hide() {
            View view = this.view2;
            WindowInsetsController windowInsetsController = view == null
                    ? null
                    : view.getWindowInsetsController();

            // Without a controller, the compat hide runs instead.
            if (windowInsetsController != null) {
                // Fall back to InputMethodManager while the controller cannot control the IME yet.
                final AtomicBoolean isReady = new AtomicBoolean(false);
                final WindowInsetsController.OnControllableInsetsChangedListener listener =
                        (c, insetsTypes) -> isReady.set(true);

                // The listener is added and removed straight away, so isReady is true only if it
                // ran during the add call. If it did not, the keyboard is also hidden through
                // InputMethodManager.
                windowInsetsController.addOnControllableInsetsChangedListener(listener);
                if (!isReady.get() && view != null) {
                    final InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                windowInsetsController.removeOnControllableInsetsChangedListener(listener);

                // The controller hide runs in both cases.
                windowInsetsController.hide(WindowInsets.Type.ime());
            } else {
                super.hide();
            }
        }

        @Override
        public void requestImeFocus() {
            View view = this.view2;
            if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.isActive();
            }

            WindowInsetsController windowInsetsController = view == null
                    ? null
                    : view.getWindowInsetsController();

            // The controller is asked to show the keyboard first; the inherited focus logic then
            // runs on the same view.
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.ime());
            }

            super.requestImeFocus();
        }
    }

}
