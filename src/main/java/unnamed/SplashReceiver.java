/*
 * Broadcast receiver that passes each received broadcast on to the SplashScreen it was constructed
 * with.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import scientific.gst.bmi.smart.calculator.voicecalculator.splash.SplashScreen;

public class SplashReceiver extends WakefulBroadcastReceiver {
    
    Context context;

    public SplashReceiver() {
        // empty default constructor, necessary for the broadcast receiver to work
    }

    public SplashReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check uses the constructor's context, not the one Android passes in. With the
        // no-argument constructor that field is null, so nothing is forwarded.
        if (this.context instanceof SplashScreen) {
            ((SplashScreen) this.context).onBroadcastReceived();
        }
    }

}
