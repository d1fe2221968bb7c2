/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt).
 * Banner view: shows as a plain grey box of its size. Loading serves no ad; it posts the listener's
 * a() to the main looper, as a served load would. */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class bd extends View {
    private bc adSize;
    private String adUnitId;
    private az adListener;

    public bd(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(bc adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(az adListener) {
        this.adListener = adListener;
    }

    /** Loads the banner for the request. */
    public void a(bb request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(adSize.b(getContext()), widthMeasureSpec),
                resolveSize(adSize.a(getContext()), heightMeasureSpec));
    }
}
