/*
 * Wraps the SharedPreferences file named "default", opened in private mode, and reads and writes
 * string values in it.
 */
package com.talrinex.data.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltaro.question.MyApplication;

/** The app's key-value settings, kept in SharedPreferences. */
public class PreferencesRepository {
    private final SharedPreferences mPrefs;

    private PreferencesRepository(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Reads the running application's store (SharedPreferences caches it). */
    public static PreferencesRepository getDefaultInstance() {
        return new PreferencesRepository(
                MyApplication.getInstance().getSharedPreferences("default", Context.MODE_PRIVATE));
    }

    /**
     * Returns defValue when the key is absent.
     */
    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply() updates the in-memory map at once, so a following getString sees the value. It
        // writes to disk in the background and reports no failure.
        mPrefs.edit().putString(key, value).apply();
    }
}
