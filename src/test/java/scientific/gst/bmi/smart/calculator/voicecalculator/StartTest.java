/*
 * Covers the launch path: the launcher intent opens SplashScreen, which starts TokenService unless
 * a token flag is stored, waits for a network, asks for its config over Volley and then opens
 * HomeActivity once. Each Home button starts its own screen. waitUntilFinishing polls the splash,
 * because the Volley reply comes from other threads and is only delivered when the main looper is
 * idled. Robolectric shadows supply the started services and activities and the connectivity state
 * that these checks read.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import scientific.gst.bmi.smart.calculator.voicecalculator.activity.EmiActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.FragmentBmi;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.GstActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.HomeActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.InterestActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Normal_cal_Activity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.Scientific_Cal_Activity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.SipActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.UserSettingActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.VatActivity;
import scientific.gst.bmi.smart.calculator.voicecalculator.splash.SplashScreen;
import unnamed.AdUnitIds;
import unnamed.AppSettings;
import unnamed.ThreeCircleDrawable;
import unnamed.TokenService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Volley answers from its own threads through the main looper. */
    private static void waitUntilFinishing(Activity activity) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds; each round sleeps so the Volley threads
        // can post, then idles to run what they posted, and it stops early once the activity is
        // finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launcherMovesOnToHomeOnceAndHomeOpensEveryScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals(TokenService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        waitUntilFinishing(splash);

        // The config address is not usable here: the error listener completes, and nothing is cached.
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the intent off the queue, so a later call sees only new
        // starts.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second connectivity broadcast must not open Home again; the queue stays empty.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Stored config data and the banner ad unit stay empty, since no config was cached.
        assertEquals("", AppSettings.getString(app, "data"));
        assertEquals("", AdUnitIds.resolve(app, "admob_banner"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // buttons and screens are matched by index; each click's intent is taken off the queue
        // before the next click.
        int[] buttons = {R.id.btnScientific, R.id.btnBasic, R.id.btnEmi, R.id.btnInterest, R.id.btnSip,
                R.id.btnGst, R.id.btnVat, R.id.btnBmi, R.id.btnSettings};
        Class<?>[] screens = {Scientific_Cal_Activity.class, Normal_cal_Activity.class, EmiActivity.class,
                InterestActivity.class, SipActivity.class, GstActivity.class, VatActivity.class, FragmentBmi.class,
                UserSettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void splashWaitsForTheNetworkAndSkipsTokenOnceRegistered() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The token flag is stored before the splash is built, so the splash sees it at start-up.
        AppSettings.putBoolean(app, "isToken", true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // With the flag already set, no service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // the splash's loading drawable reports not running before its first start
        assertFalse(new ThreeCircleDrawable().isRunning());
        // A short wait plus an idle gives any pending work a chance to run; while offline, the
        // splash must stay open.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());

        // A connected Wi-Fi network is set and then announced by broadcast, which lets the splash
        // go on to Home.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntilFinishing(splash);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
