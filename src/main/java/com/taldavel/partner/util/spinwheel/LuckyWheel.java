package com.taldavel.partner.util.spinwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of coloured slices, each with its icon and label, under a fixed pointer at the top.
 * rotateWheelTo turns the wheel a few full rounds and stops it with the chosen slice under the
 * pointer; when that slice is the target, the reach-the-target listener is told.
 */
public class LuckyWheel extends FrameLayout {

    /**
     * Full rounds the wheel turns before it stops.
     */
    private static final int ROUNDS = 5;
    private static final long DURATION_MS = 4000;

    private final WheelView wheelView;
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointerPath = new Path();
    private int target = -1;
    private OnLuckyWheelReachTheTarget onLuckyWheelReachTheTarget;

    /**
     * Told when the wheel stops with the target slice under the pointer.
     */
    public interface OnLuckyWheelReachTheTarget {
        void onReachTarget();
    }

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The pointer is drawn over the wheel in dispatchDraw.
        pointerPaint.setColor(Color.DKGRAY);
    }

    /**
     * Adds the items after any already on the wheel; slice 0 starts under the pointer.
     */
    public void addWheelItems(List<WheelItem> wheelItems) {
        wheelView.items.addAll(wheelItems);
        wheelView.invalidate();
    }

    /**
     * The slice index that counts as reaching the target.
     */
    public void setTarget(int target) {
        this.target = target;
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget onLuckyWheelReachTheTarget) {
        this.onLuckyWheelReachTheTarget = onLuckyWheelReachTheTarget;
    }

    /**
     * Turns the wheel clockwise by ROUNDS full turns plus what brings slice index under the
     * pointer. A call while the wheel still turns starts over from where it is.
     */
    public void rotateWheelTo(int index) {
        int count = wheelView.items.size();
        if (count == 0) {
            return;
        }
        float sweep = 360f / count;
        wheelView.animate().cancel();
        float start = wheelView.getRotation() % 360f;
        wheelView.setRotation(start);
        // Slice i is centred i * sweep degrees clockwise from the top, so the wheel must end at
        // -i * sweep (mod 360) for it to sit under the pointer.
        float end = (360f - (index * sweep) % 360f) % 360f;
        if (end <= start) {
            end += 360f;
        }
        end += ROUNDS * 360f;
        wheelView.animate()
                .rotation(end)
                .setDuration(DURATION_MS)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> {
                    if (index == target && onLuckyWheelReachTheTarget != null) {
                        onLuckyWheelReachTheTarget.onReachTarget();
                    }
                })
                .start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A small triangle at the top centre, pointing down at the wheel.
        float size = Math.min(getWidth(), getHeight()) / 14f;
        float cx = getWidth() / 2f;
        float top = (getHeight() - Math.min(getWidth(), getHeight())) / 2f;
        pointerPath.reset();
        pointerPath.moveTo(cx - size / 2f, top);
        pointerPath.lineTo(cx + size / 2f, top);
        pointerPath.lineTo(cx, top + size);
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);
    }

    /**
     * Draws the slices as a pie filling the largest centred square; the whole view turns.
     */
    private static class WheelView extends View {

        private final List<WheelItem> items = new ArrayList<>();
        private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final RectF pieRect = new RectF();
        private final Rect iconRect = new Rect();

        WheelView(Context context) {
            super(context);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = items.size();
            if (count == 0) {
                return;
            }
            float diameter = Math.min(getWidth(), getHeight());
            float radius = diameter / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            pieRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float sweep = 360f / count;
            // The label may take the width of the slice at half the radius.
            float labelWidth = (float) (2 * radius / 2f * Math.sin(Math.toRadians(sweep / 2f)));
            int iconSize = (int) (radius / 5f);
            for (int i = 0; i < count; i++) {
                WheelItem item = items.get(i);
                slicePaint.setColor(item.color);
                // Angle 0 of drawArc is at three o'clock, so -90 puts the first slice's centre at
                // the top.
                canvas.drawArc(pieRect, -90f - sweep / 2f + i * sweep, sweep, true, slicePaint);

                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                if (item.bitmap != null) {
                    int iconTop = (int) (cy - radius * 0.85f);
                    iconRect.set((int) cx - iconSize / 2, iconTop, (int) cx + iconSize / 2, iconTop + iconSize);
                    canvas.drawBitmap(item.bitmap, null, iconRect, null);
                }
                if (item.text != null) {
                    CharSequence label = TextUtils.ellipsize(item.text, textPaint, labelWidth, TextUtils.TruncateAt.END);
                    canvas.drawText(label, 0, label.length(), cx, cy - radius / 2f, textPaint);
                }
                canvas.restore();
            }
        }
    }
}
