/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt).
 * Ad request, made by its builder AdRequest.Builder with build(). */
package unnamed;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
