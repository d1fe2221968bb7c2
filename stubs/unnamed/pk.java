/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt): compile-only type. */
package unnamed;

public abstract class pk {
    public abstract AdListener b();

    public abstract AdSize c();

    public abstract String e();

    public abstract void a(AdListener listener);

    public abstract void a(AdSize[] sizes);

    public abstract void a(String adUnitId);
}
