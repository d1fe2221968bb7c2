/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt).
 * Ad listener; a() is called once the ad has loaded. */
package unnamed;

public class az {
    public void a() {
    }
}
