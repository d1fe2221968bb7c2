/*
 * Receives rewarded video events from a mediation adapter, from initialisation through playback to
 * the reward. Each callback names the adapter that raised it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

public interface MediationRewardedListener {
   void onInitialized(Bundle extras);

   void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

   /**
    * Failure arrives either as a structured ErrorInfo here or, in the next method, as a bare
    * integer code.
    */
   void onAdFailedWithError(MediationRewardedVideoAdAdapter adapter, ErrorInfo error);

   void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode);

   void onAdOpened(MediationRewardedVideoAdAdapter adapter);

   void onVideoStarted(MediationRewardedVideoAdAdapter adapter);

   void onAdClosed(MediationRewardedVideoAdAdapter adapter);

   void onRewarded(MediationRewardedVideoAdAdapter adapter);

   void onAdLeftApp(MediationRewardedVideoAdAdapter adapter);

   void onVideoCompleted(MediationRewardedVideoAdAdapter adapter);
}
