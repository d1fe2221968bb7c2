/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt): compile-only type. */
package unnamed;

public abstract class AdViewManager {
    public abstract AdListener getAdListener();

    public abstract AdSize getAdSize();

    public abstract String getAdUnitId();

    public abstract void setAdListener(AdListener listener);

    public abstract void setAdSizes(AdSize[] sizes);

    public abstract void setAdUnitId(String adUnitId);
}
