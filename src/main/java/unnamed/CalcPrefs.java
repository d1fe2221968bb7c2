/*
 * Static getters and setters over the private "scientific" SharedPreferences file. Each getter
 * returns a built-in default when nothing is stored: mode "Float", id 1, memory "0", angle "DEG".
 * The memory value is kept as a string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class CalcPrefs {
    private static String angleKey = "prefdeg";
    private static String modeKey = "YourMode";
    private static String idKey = "thisIsId";
    private static String memoryKey = "pref";



    public static String getMode(Context context) {
        return getPrefs(context).getString(modeKey, "Float");
    }

    public static int getId(Context context) {
        return getPrefs(context).getInt(idKey, 1);
    }

    public static String getMemory(Context context) {
        return getPrefs(context).getString(memoryKey, "0");
    }

    /**
     * Every accessor fetches the preferences file through this method rather than holding it in a
     * field.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("scientific", Context.MODE_PRIVATE);
    }


    public static String getAngleUnit(Context context) {
        return getPrefs(context).getString(angleKey, "DEG");
    }

    public static void setMode(Context context, String mode) {
        // commit writes synchronously and returns a success flag, which this setter ignores;
        // setMemory and setAngleUnit behave the same way.
        getPrefs(context).edit().putString(modeKey, mode).commit();
    }
    public static void setMemory(Context context, String value) {
        getPrefs(context).edit().putString(memoryKey, value).commit();
    }



    /**
     * Store selected angle unit in SharedPreferences
     * @param angleUnit the angle unit, "DEG" by default
     */
    public static void setAngleUnit(Context context, String angleUnit) {
        getPrefs(context).edit().putString(angleKey, angleUnit).commit();
    }

}
