/*
 * Launcher screen that animates the loading drawable and starts TokenService while the stored
 * "isToken" flag is false. It then waits for a network connection before asking AppConfigLoader
 * for the remote config. onCreate and the connectivity receiver both call loadConfigIfOnline, and
 * the loading flag lets only the first connected call send a request. When the loader calls
 * onComplete, the done flag makes the receiver unregister and HomeActivity start only once.
 */
package scientific.gst.bmi.smart.calculator.voicecalculator.splash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import scientific.gst.bmi.smart.calculator.voicecalculator.R;
import scientific.gst.bmi.smart.calculator.voicecalculator.activity.HomeActivity;

import unnamed.AppConfigLoader;
import unnamed.AppSettings;
import unnamed.SplashReceiver;
import unnamed.ThreeCircleDrawable;
import unnamed.TokenService;

/**
 * Launcher: shows the loading circles, registers the app once, loads the remote config as soon as
 * the network is up and then opens the home screen.
 */
public class SplashScreen extends AppCompatActivity implements AppConfigLoader.LoadCallback {

    private SplashReceiver receiver;
    /**
     * Set when the config request starts, so later connectivity broadcasts do not start a second
     * load.
     */
    private boolean loading;
    /**
     * Guards onComplete, because unregistering the same receiver a second time throws
     * IllegalArgumentException.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ThreeCircleDrawable drawable = new ThreeCircleDrawable();
        ((ImageView) findViewById(R.id.ivLoading)).setImageDrawable(drawable);
        drawable.start();

        if (!AppSettings.getBoolean(this, "isToken")) {
            startService(new Intent(this, TokenService.class));
        }

        receiver = new SplashReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Checks the network at once instead of waiting for the first connectivity broadcast.
        loadConfigIfOnline();
    }

    /** Called by SplashReceiver when connectivity changes. */
    public void onBroadcastReceived() {
        loadConfigIfOnline();
    }

    private void loadConfigIfOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, so nothing is requested until a
        // broadcast reports a connection.
        if (!loading && network != null && network.isConnected()) {
            loading = true;
            new AppConfigLoader().loadAppConfig(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        unregisterReceiver(receiver);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
