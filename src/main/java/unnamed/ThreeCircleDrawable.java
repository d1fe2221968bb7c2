/*
 * Draws three concentric circles that pulse outward, each growing in scale from 0 to 1 while
 * fading from alpha 255 to 0 over 2 seconds and repeating forever. The second and third circles
 * start 200 and 400 ms later. Update listeners write into scales and alphas and call refresh, and
 * drawShape reads those arrays.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class ThreeCircleDrawable extends LoadingDrawable {
    /**
     * The circles start at full size and fully opaque until the first animation update arrives.
     */
    private float[] scales = new float[]{1.0F, 1.0F, 1.0F};
    private int[] alphas = new int[]{255, 255, 255};

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        for (int i = 0; i < 3; ++i) {
            paint.setAlpha(this.alphas[i]);
            // Each circle is scaled on its own: the canvas is restored after every circle.
            canvas.save();
            // Scaling about the centre makes each circle grow from the middle; width/2 is integer
            // division.
            canvas.scale(this.scales[i], this.scales[i], this.getBoundsWidth() / 2, this.getBoundsHeight() / 2);
            // The radius is half the width minus 4, so a 100 px wide bounds gives a radius of 46
            // at scale 1.
            canvas.drawCircle(this.getBoundsWidth() / 2, this.getBoundsHeight() / 2, this.getBoundsWidth() / 2 - 4.0F, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animatorsList = new ArrayList<ValueAnimator>();
        long[] delays = new long[]{0L, 200L, 400L};
        for (int i = 0; i < 3; ++i) {
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            scaleAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimator.setDuration(2000L);
            scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            final int index = i;
            putUpdateListener(scaleAnimator, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (Float) animation.getAnimatedValue();
                    refresh();
                }
            });
            // A ValueAnimator start delay applies only to its first run, so the stagger comes from
            // that first start and is not added again on each repeat.
            scaleAnimator.setStartDelay(delays[index]);
            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 0);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.setDuration(2000L);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            putUpdateListener(alphaAnimator, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (Integer) animation.getAnimatedValue();
                    refresh();
                }
            });
            alphaAnimator.setStartDelay(delays[index]);
            // The list holds a scale and alpha pair for each circle in order, so its first element
            // is the first circle's scale animator, the one that isFirstStarted and isRunning
            // check.
            animatorsList.add(scaleAnimator);
            animatorsList.add(alphaAnimator);
        }
        return animatorsList;
    }
}
