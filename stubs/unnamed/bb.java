/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt).
 * Ad request, made by its builder bb.a with a(). */
package unnamed;

public final class bb {
    private bb() {
    }

    public static final class a {
        public bb a() {
            return new bb();
        }
    }
}
