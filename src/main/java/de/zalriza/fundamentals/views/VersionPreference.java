/*
 * Shows the app's version in a settings preference summary, followed by two fixed lines of text.
 * Both constructors build the summary once. The version name comes from the package manager,
 * looked up under the context's own package name. If that lookup fails, the error is logged and an
 * empty string stands in for the version name.
 */
package de.zalriza.fundamentals.views;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;

import androidx.preference.Preference;

import logging.ErrorLogger;
import resources.StringResources;

public class VersionPreference extends Preference {

    public VersionPreference(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        updateVersionSummary(context);
    }

    public VersionPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        updateVersionSummary(context);
    }

    private void updateVersionSummary(Context context) {

        PackageInfo packageInfo;
        try {
            // Flags 0 asks for the basic package info only, and that already includes versionName.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

            ErrorLogger.logError(e);

            // Null here makes the summary below use an empty string in place of the version name.
            packageInfo = null;
        }

        // Version name line followed by two further informational lines
        String summary = getContext().getString(StringResources.versionSummary, packageInfo != null ? packageInfo.versionName : "") + "\n"
                + getContext().getString(StringResources.versionSummaryLine2) + "\n"
                + getContext().getString(StringResources.versionSummaryLine3);

        setSummary(summary);
    }

}
