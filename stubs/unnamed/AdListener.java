/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt).
 * Ad listener; onAdLoaded() is called once the ad has loaded. */
package unnamed;

public class AdListener {
    public void onAdLoaded() {
    }
}
