/*
 * Keeps one process-wide wrapper around a private SharedPreferences file: init builds it and
 * getInstance hands it out, so init must run before any read or write, and UniformApplication
 * calls it at startup.
 */
package zensavan.uniformfashion.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values ("LANGUAGE", "USER_DATA", " CART_ITEM_COUNT", ...), in one
 * SharedPreferences file.
 */
public class SharePreferenceUtils {

    public static final String PREF_NAME = "uniformfashion";
    private static SharePreferenceUtils mInstance;
    private final SharedPreferences mPreferences;

    private SharePreferenceUtils(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        mInstance = new SharePreferenceUtils(context);
    }

    /**
     * Returns null until init has run.
     */
    public static SharePreferenceUtils getInstance() {
        return mInstance;
    }

    /**
     * A missing key reads as the empty string.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // new value.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0.
     */
    public int getInteger(String key) {
        return mPreferences.getInt(key, 0);
    }
}
