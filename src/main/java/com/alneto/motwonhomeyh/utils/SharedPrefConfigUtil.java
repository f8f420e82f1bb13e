/*
 * Reads the app's private preferences file directly and stages every write in one shared editor.
 */
package com.alneto.motwonhomeyh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alneto.motwonhomeyh.config.SharedConstants;

/**
 * The app's preferences: puts collect in one editor until commit().
 */
public class SharedPrefConfigUtil {

    private final SharedPreferences preferences;
    /**
     * One editor is made per instance and reused, so puts from separate calls add up and are saved
     * only by commit() or clear().
     */
    private final SharedPreferences.Editor editor;

    public SharedPrefConfigUtil(Context context) {
        preferences = context.getSharedPreferences(SharedConstants.sharersinfor, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void commit() {
        editor.commit();
    }

    /**
     * Logout calls this alone, so it commits at once.
     */
    public void clear() {
        // Puts already staged in this editor survive, because the Android editor empties the file
        // first on commit and then applies pending puts.
        editor.clear().commit();
    }
}
