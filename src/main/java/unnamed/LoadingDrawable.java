/*
 * An abstract base for animated loading Drawables. Subclasses draw with the shared Paint in
 * drawShape and supply their animators in createAnimators, registering update listeners through
 * putUpdateListener. start builds the animators once, attaches the registered listeners, starts
 * them and invalidates; stop removes every listener and ends the animators, and the map keeps the
 * listeners so the next start can attach them again. Bounds changes are cached so subclasses can
 * read the width and height while drawing, and refresh triggers a redraw from inside a listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class LoadingDrawable extends Drawable implements Animatable {

    /**
     * Until bounds are set, getBoundsWidth and getBoundsHeight return 0; setBoundsValues replaces
     * this rect instead of changing it, so the shared instance is never altered.
     */
    private static final Rect EMPTY_RECT = new Rect();
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>();
    private int alpha = 0xFF;
    private Rect bounds = EMPTY_RECT;
    private ArrayList<ValueAnimator> animators;

    private Paint paint = new Paint();
    /**
     * Ensures createAnimators is called at most once, even when it returns null.
     */
    private boolean initialized;

    public LoadingDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    /**
     * Subclasses draw partly transparent shapes.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawShape(canvas, paint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    @Override
    public void start() {
        ensureAnimators();
        // A null animator list makes start do nothing.
        if (animators == null) return;

        // An animator that is already started is not started again, so its listeners are not added
        // a second time; an empty list passes this check.
        if (isFirstStarted()) {
            return;
        }
        startAnimators();
        invalidateSelf();
    }

    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = listeners.get(animator);
            if (updateListener != null) animator.addUpdateListener(updateListener);
            animator.start();
        }
    }

    @SuppressLint("NewApi")
    private void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    // Listeners are removed before end() so the final values are not written into
                    // the drawable.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    private void ensureAnimators() {
        if (!initialized) {
            animators = createAnimators();
            initialized = true;
        }
    }

    @Override
    public void stop() {
        stopAnimators();
    }

    // Only the first animator is checked.
    @SuppressLint("NewApi")
    private boolean isFirstStarted() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        if (animators == null) return false;
        // Like isFirstStarted, only the first animator is checked; an empty list gives false.
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    public void putUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        listeners.put(animator, listener);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Keeps its own copy of the bounds for the width and height getters.
        setBoundsRect(rect);
    }

    public void setBoundsRect(Rect rect) {
        setBoundsValues(rect.left, rect.top, rect.right, rect.bottom);
    }

    public void setBoundsValues(int left, int top, int right, int bottom) {
        this.bounds = new Rect(left, top, right, bottom);
    }

    public void refresh() {
        this.invalidateSelf();
    }

    public int getBoundsWidth() {
        return this.bounds.width();
    }

    public int getBoundsHeight() {
        return this.bounds.height();
    }
}
