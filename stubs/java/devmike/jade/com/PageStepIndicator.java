/*
 * Stand-in for the devmike.jade.com PageStepIndicator library, which the package registry does
 * not serve. Written from the app's callers: only what they use.
 */
package devmike.jade.com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of step circles joined by a line. Steps up to the current one are drawn in the
 * highlight colour, the current one larger; the rest are grey. Tapping the row reports the
 * nearest step; the current step only changes through {@link #setCurrentStepPosition}.
 */
public class PageStepIndicator extends View {

    /** The only caller, the self-registration form, has five pages. */
    private static final int STEP_COUNT = 5;
    private static final float RADIUS_DP = 8;
    private static final float CURRENT_RADIUS_DP = 12;
    private static final float LINE_WIDTH_DP = 2;
    private static final int DONE_COLOR = 0xFF1E88E5;
    private static final int TODO_COLOR = 0xFFBDBDBD;

    /** Told which step was tapped, counting from 0. */
    public interface OnClickListener {
        void onClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float currentRadius;
    private int currentStepPosition;
    private OnClickListener onClickListener;

    public PageStepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        currentRadius = CURRENT_RADIUS_DP * density;
        paint.setStrokeWidth(LINE_WIDTH_DP * density);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    public void setCurrentStepPosition(int currentStepPosition) {
        this.currentStepPosition = currentStepPosition;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(2 * currentRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** The x of a step's centre; the steps spread evenly between the paddings. */
    private float stepX(int step) {
        float start = getPaddingLeft() + currentRadius;
        float end = getWidth() - getPaddingRight() - currentRadius;
        return start + (end - start) * step / (STEP_COUNT - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int step = 0; step < STEP_COUNT - 1; step++) {
            paint.setColor(step < currentStepPosition ? DONE_COLOR : TODO_COLOR);
            canvas.drawLine(stepX(step), y, stepX(step + 1), y, paint);
        }
        for (int step = 0; step < STEP_COUNT; step++) {
            paint.setColor(step <= currentStepPosition ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(stepX(step), y, step == currentStepPosition ? currentRadius : radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onClickListener != null) {
            int nearest = 0;
            for (int step = 1; step < STEP_COUNT; step++) {
                if (Math.abs(event.getX() - stepX(step)) < Math.abs(event.getX() - stepX(nearest))) {
                    nearest = step;
                }
            }
            onClickListener.onClick(nearest);
        }
        return true;
    }
}
