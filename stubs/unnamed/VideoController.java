/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt): compile-only type. */
package unnamed;

public abstract class VideoController {
}
