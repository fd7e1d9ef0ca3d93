package de.zalriza.android.barcode;

import de.zalriza.android.barcode.client.camera.FrontLightMode;

/**
 * The scanner's options. CaptureActivity reads the current ones; an app sets its own subclass with
 * setCurrent before starting it. These are the defaults.
 */
public class Settings {
    private static Settings current = new Settings();

    public static Settings getCurrent() {
        return current;
    }

    /** null: back to the defaults. */
    public static void setCurrent(Settings settings) {
        current = settings == null ? new Settings() : settings;
    }

    /** Vibrate when a code is found. */
    public boolean getVibrate() {
        return false;
    }

    /** Beep when a code is found. */
    public boolean getBeep() {
        return true;
    }

    public boolean getAutofocus() {
        return true;
    }

    /** With autofocus, focus once at the start instead of continuously. */
    public boolean getDisableContinuousFocus() {
        return false;
    }

    /** Read light codes on a dark ground (the picture is inverted before decoding). */
    public boolean getInvertScan() {
        return false;
    }

    public FrontLightMode getFrontLightMode() {
        return FrontLightMode.OFF;
    }
}
