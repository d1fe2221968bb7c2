/*
 * Callbacks for a rewarded video ad's load, failure, display, playback and exit events.
 */
package unnamed;

public interface RewardedAdListener {
   void onAdLoaded();

   void onAdFailedToLoad(int errorCode);

   void onAdFailedWithError(ErrorInfo error);

   void onAdOpened();

   void onAdClosed();

   void onAdLeftApp();

   void onVideoStarted();

   void onVideoCompleted();
}
