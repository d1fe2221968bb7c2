package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps what the remote config and the token registration hand back. The strings and flags are
 * stored in private preferences; privacy, account and approved live for this run only.
 */
public class AppSettings {

    private static final String PREFS_NAME = "app_settings";

    public static String privacy;
    public static String account;
    public static boolean approved;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
