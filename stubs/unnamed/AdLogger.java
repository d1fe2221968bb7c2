/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt): compile-only type. */
package unnamed;

public final class AdLogger {
    public static void log(String message, Throwable error) {
    }
}
