/*
 * Holds the context and preference objects for a settings screen and hands out the backing
 * SharedPreferences and its editors. The preferences file name is fixed at construction from the
 * package name, while the SharedPreferences instance is opened on first use and then cached.
 * Editors are either fresh on each call or, while debounce is set, one shared editor cached in the
 * editor field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public final class PreferenceStore {
    public final Context context;
    public long dataVersion = 0L;
    public boolean debounce;
    public SharedPreferences.Editor editor;
    public PreferenceScreen preferenceScreen;
    public androidx.preference.b primaryPreference;
    public final String sharedPreferencesName;
    public SharedPreferences sharedPreferences;
    public androidx.preference.b tertiaryPreference;
    public androidx.preference.b tertiaryPreference2;

    public PreferenceStore(Context context) {
        this.context = context;
        sharedPreferencesName = getDefaultSharedPreferencesName(context);
        sharedPreferences = null;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        // For the package com.example.app this yields com.example.app_preferences.
        return context.getPackageName() + "_preferences";
    }

    public final SharedPreferences.Editor getEditor() {
        // While debouncing, one shared editor is reused instead of a fresh one per call.
        if (debounce) {
            SharedPreferences.Editor editor = this.editor;
            // The shared editor is created on the first debounced call and returned on later ones,
            // so edits pile up on it until it is committed or applied.
            if (editor == null) {
                editor = getSharedPreferences().edit();
                this.editor = editor;
            }
            return editor;
        }
        // Outside debouncing each call gets a new editor, so changes must be applied on the same
        // editor they were made on.
        return getSharedPreferences().edit();
    }

    public final SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            String name = this.sharedPreferencesName;
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; the file is
            // created if it does not exist yet.
            sharedPreferences = context.getSharedPreferences(name, 0);
            this.sharedPreferences = sharedPreferences;
        }
        return sharedPreferences;
    }
}
