/*
 * A ViewGroup that sizes itself to its first child and centres that child inside its bounds. When
 * the child is missing or GONE, it sizes itself to the ad size reported by its manager instead.
 * The ad getters and setters all delegate to the manager field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

@afk
public final class CenteredAdView extends ViewGroup {
    private AdViewManager manager;

    public final AdListener getAdListener() {
        return manager.getAdListener();
    }

    public final AdSize getAdSize() {
        return manager.getAdSize();
    }

    public final String getAdUnitId() {
        return manager.getAdUnitId();
    }


    public final void setAdListener(AdListener adListener) {
        manager.setAdListener(adListener);
    }

    public final void setAdSize(AdSize adSize) {
        manager.setAdSizes(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        manager.setAdUnitId(adUnitId);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Child coordinates are relative to this view, hence the width r - l. A 400px wide
            // view with a 320px child puts it at left 40, and a child larger than the view gets a
            // negative offset.
            int childL = (r - l - childWidth) / 2;
            int childT = (b - t - childHeight) / 2;

            child.layout(childL, childT, childL + childWidth, childT + childHeight);
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int adWidth = 0;
        int adHeight;
        View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            adWidth = child.getMeasuredWidth();
            adHeight = child.getMeasuredHeight();
        } else {
            AdSize adSize = null;
            try {
                // Only a NullPointerException from the size lookup is caught; it is logged and
                // handled as no size, giving a 0 by 0 request before the minimums apply.
                adSize = this.getAdSize();

            } catch (NullPointerException e) {
                AdLogger.log("Unable to retrieve ad size.", e);
            }

            if (adSize != null) {
                Context context = this.getContext();
                adWidth = adSize.getWidthInPixels(context);
                adHeight = adSize.getHeightInPixels(context);
            } else {
                adHeight = 0;
            }
        }

        int widthSize = Math.max(adWidth, this.getSuggestedMinimumWidth());
        int heightSize = Math.max(adHeight, this.getSuggestedMinimumHeight());
        // resolveSize fits the wanted size to the parent's spec: EXACTLY takes the spec size and
        // AT_MOST caps at it.
        this.setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));
    }


    protected CenteredAdView() {
        super(null);

    }
}
