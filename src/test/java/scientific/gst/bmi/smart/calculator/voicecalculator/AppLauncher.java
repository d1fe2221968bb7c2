/*
 * Drives the app end to end under Robolectric from a plain main method: main runs the single
 * launch test through JUnitCore and turns its result into the exit code. launch builds the
 * launcher activity from the package's launch intent, runs a service it started, and pumps the
 * main looper until the activity finishes or 100 rounds pass. It then switches to each activity
 * opened by the splash or by the clicks named in the click property. follow swaps in whatever
 * activity the current one started, dump prints the visible view tree, and the final screen is
 * drawn into a PNG.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.TokenService;

/**
 * Starts the app as a user does: boots the launcher activity under Robolectric, lets the splash
 * move on, prints the screen it lands on and saves a PNG. Not a test (surefire does not pick up the
 * name); run with  mvn -q test-compile exec:java
 * Optional: -Dclick=btnScientific,... taps those views in turn (by id name) and follows the screens
 * they open; -Dscreenshot=file.png names the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {

    public static void main(String[] args) {
        // JUnitCore honours @RunWith, so the Robolectric environment and the @Config qualifiers
        // apply just as in a test run.
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit code 0 only when launch passed; otherwise each failure's trace was printed above
        // and the code is 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // Gives every media source a 50 ms length and no preparation delay, so any sound the app
        // loads has known media info under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent names the launcher activity, so the start screen comes from the
        // manifest rather than from a class written here.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its decor view
        // exists before it is dumped.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("=== " + cls.getName() + " ===");
        dump(activity.getWindow().getDecorView(), 0);

        // Only the next started service is taken; it is built as TokenService and its handleIntent
        // runs on this thread.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            System.out.println("starting " + service.getComponent().getClassName());
            Robolectric.buildIntentService(TokenService.class, service).create().handleIntent();
        }
        // Volley answers from its own threads through the main looper.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            // The sleep lets work on other threads post back, and idle then runs what reached the
            // main looper. The loop stops once the activity finishes, as a splash does when it
            // hands over, or after 100 rounds of 50 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // follow is called once here, so one activity started by the splash is picked up.
        activity = follow(activity);

        // Without the property the empty default splits into one empty name, which the isEmpty
        // check skips; names are view id names resolved in the app package.
        for (String name : System.getProperty("click", "").split(",")) {
            if (!name.isEmpty()) {
                View target = activity.findViewById(activity.getResources().getIdentifier(name, "id", pkg));
                System.out.println("--- click " + name);
                target.performClick();
                // Idling runs what the click posted before follow looks for a started activity,
                // and later names are looked up on the screen that is current by then.
                shadowOf(Looper.getMainLooper()).idle();
                activity = follow(activity);
            }
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ") ===");
        dump(root, 0);

        String png = System.getProperty("screenshot", "target/screen.png");
        // createBitmap rejects a zero width or height, so the decor view must be laid out by this
        // point.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bmp));
        try (FileOutputStream os = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect; the path is relative to the
            // working directory.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + png);
    }

    /** The activity that the given one opened, built and resumed, or the given one. */
    @SuppressWarnings("unchecked")
    private static Activity follow(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call would see the
        // next start, if any.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return activity;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        System.out.println("opened " + cls.getName());
        // The new activity gets the intent that was sent, extras included; the old activity is not
        // finished here.
        Activity opened = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static void dump(View v, int depth) {
        // The return comes before the children are walked, so a hidden view drops its whole
        // subtree from the dump.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Two spaces of indent per level, so a view two levels below the decor view starts with
        // four spaces.
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as ones made at run time, make this throw and
                // are printed without a name.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // generated id
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line.append(" \"").append(t.getText()).append('"');
            // The hint is added only when an EditText is empty, the case in which it is what the
            // screen shows.
            if (v instanceof EditText && t.getText().length() == 0 && t.getHint() != null) {
                line.append(" hint=\"").append(t.getHint()).append('"');
            }
        }
        int[] xy = new int[2];
        // Coordinates are relative to the window, matching the screenshot; the line ends with x,y
        // then width x height.
        v.getLocationInWindow(xy);
        line.append("  @").append(xy[0]).append(',').append(xy[1])
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
