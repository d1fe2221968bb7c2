package unnamed;

import android.content.Context;

/**
 * Reads back an ad unit id that AppConfigLoader cached under its key name.
 */
public class AdUnitIds {

    public static String resolve(Context context, String key) {
        return AppSettings.getString(context, key);
    }
}
