/*
 * Runs one of several unrelated small actions on a stored object, chosen by a byte tag fixed at
 * construction. Each case casts obj to the type it expects without checking, so the caller must
 * pair each tag with a matching object. Tags 0 to 5 each have their own case, and any other tag
 * falls through to the default.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;

import androidx.preference.Preference;

import de.zalriza.android.adc.preferences.screen.ButtonPreference;

public final class ActionDispatcher implements Action2 {
    public ActionDispatcher(Object o, byte b) {
        byte TYPE_1 = b;
        this.TYPE_1 = TYPE_1;
        this.obj = o;
    }

    public final Object obj;

    public final byte TYPE_1;

    @Override
    public final Object execute() {
        byte b = TYPE_1;
        switch (b) {
            case 0: {
                ButtonPreference preference = (ButtonPreference)obj;
                // The listener may be unset; the case then does nothing and still returns the unit
                // value.
                Preference.c listener = preference.q;
                if (listener != null) {
                    listener.e(preference);
                }
                return UnitValue.instance;
            }
            case 1: {
                fo0 activity = (fo0)obj;
                // An activity started without an intent passes null extras to the factory.
                return new SavedStateFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            }
            case 2: {
                FeedbackFragment fragment = (FeedbackFragment)obj;
                Object authenticationRequired = null;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // Yields a boxed Boolean, false when the key is absent; without arguments the
                    // result stays null after the error is reported.
                    authenticationRequired = arguments.getBoolean("authenticationRequired");
                } else {
                    Registry2.error("FeedbackFragment was not created via FeedbackFragment.createInstance(...)");
                }
                return authenticationRequired;
            }
            case 3: {
                CameraInfo cameraInfo = (CameraInfo)obj;
                // A device that reports no capability array is treated as lacking the capability.
                int[] capabilities = cameraInfo.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                if (capabilities != null) {
                    for (int capability : capabilities) {
                        // 9 = REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO
                        if (capability == 9) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 5: {
                xa6 owner = (xa6)obj;
                return StateHandles.forOwner(owner);
            }
            case 4: {
                Host host = (Host)obj;
                return host.new Holder();
            }
            // Any tag other than 0 to 5 lands here, so the object must then be a StateOwner. The
            // result is false only when all three hold: the current and target states are equal,
            // startTime is Long.MIN_VALUE, and no seek is in progress.
            default: {
                StateOwner owner = (StateOwner)obj;
                return !(dn2.equal(owner.currentState.getValue(), owner.transition.targetState.getValue())
                        && owner.startTime.getLongValue() == Long.MIN_VALUE
                        && !((Boolean) owner.isSeeking.getValue()).booleanValue());
            }
        }
    }
}
