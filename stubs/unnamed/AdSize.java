/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt).
 * Ad size: width and height in dp; a width of -1 fills the screen's width. */
package unnamed;

import android.content.Context;

public final class AdSize {
    public static final AdSize c = new AdSize(320, 50, "320x50");
    public static final AdSize e = new AdSize(320, 100, "320x100");
    public static final AdSize g = new AdSize(-1, 50, "full_width");

    private final int width;
    private final int height;
    private final String name;

    public AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** Width in pixels for the context's screen. */
    public int getWidthInPixels(Context context) {
        if (width < 0) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    /** Height in pixels for the context's screen. */
    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return name;
    }
}
