/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt): compile-only type. */
package unnamed;

public abstract class pk {
    public abstract az b();

    public abstract bc c();

    public abstract String e();

    public abstract void a(az listener);

    public abstract void a(bc[] sizes);

    public abstract void a(String adUnitId);
}
