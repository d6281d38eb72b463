package com.taldavel.partner.ui.Rewards.spin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taldavel.partner.R;
import com.taldavel.partner.ui.Rewards.spin.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The spin wheel: a pie of LuckyItem slots, each in its colour with its texts and icon, a fixed
 * pointer at the top and a round cursor button in the centre. startLuckyWheelWithTargetIndex
 * turns the wheel the set number of rounds and stops it with the target slot under the pointer,
 * then tells the listener that index.
 */
public class LuckyWheelView extends FrameLayout {

    private static final long DURATION_MS = 5000;

    /**
     * The centre button; the screen sets its click listener.
     */
    public ImageView ivCursorView;

    private final PieView pieView;
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointerPath = new Path();
    private int round = 3;
    private boolean touchEnabled = true;
    private float lastTouchAngle;
    private LuckyRoundItemSelectedListener luckyRoundItemSelectedListener;

    /**
     * Told the index of the slot the wheel stopped on.
     */
    public interface LuckyRoundItemSelectedListener {
        void onLuckyRoundItemSelected(int index);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pieView = new PieView(context);
        addView(pieView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivCursorView = new ImageView(context);
        ivCursorView.setImageResource(R.drawable.lucky_wheel_cursor);
        addView(ivCursorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The pointer is drawn over the wheel in dispatchDraw.
        pointerPaint.setColor(Color.DKGRAY);
    }

    /**
     * Slot i of the list is drawn centred i slot-widths clockwise from the top.
     */
    public void setData(List<LuckyItem> data) {
        pieView.items = data;
        pieView.invalidate();
    }

    /**
     * Full rounds the wheel turns before it stops.
     */
    public void setRound(int round) {
        this.round = round;
    }

    /**
     * While enabled, dragging a finger around the centre turns the wheel with it.
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setLuckyWheelTextColor(int color) {
        pieView.textPaint.setColor(color);
        pieView.invalidate();
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.luckyRoundItemSelectedListener = listener;
    }

    /**
     * Turns the wheel clockwise by the set rounds plus what brings slot index under the pointer,
     * slowing down towards the end.
     */
    public void startLuckyWheelWithTargetIndex(int index) {
        int count = pieView.items.size();
        if (count == 0) {
            return;
        }
        float sweep = 360f / count;
        pieView.animate().cancel();
        float start = pieView.getRotation() % 360f;
        pieView.setRotation(start);
        // Slot i is centred i * sweep degrees clockwise from the top, so the wheel must end at
        // -i * sweep (mod 360) for it to sit under the pointer.
        float end = (360f - (index * sweep) % 360f) % 360f;
        if (end <= start) {
            end += 360f;
        }
        end += round * 360f;
        pieView.animate()
                .rotation(end)
                .setDuration(DURATION_MS)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> {
                    if (luckyRoundItemSelectedListener != null) {
                        luckyRoundItemSelectedListener.onLuckyRoundItemSelected(index);
                    }
                })
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE:
                pieView.setRotation(pieView.getRotation() + angle - lastTouchAngle);
                lastTouchAngle = angle;
                return true;
            default:
                return true;
        }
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
     * Draws the slots as a pie filling the largest centred square; the whole view turns.
     */
    private static class PieView extends View {

        private List<LuckyItem> items = new ArrayList<>();
        private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final RectF pieRect = new RectF();
        private final Rect iconRect = new Rect();

        PieView(Context context) {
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
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            pieRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float sweep = 360f / count;
            // A text may take the width of the slot at 0.6 of the radius.
            float textWidth = (float) (2 * radius * 0.6f * Math.sin(Math.toRadians(sweep / 2f)));
            float lineHeight = textPaint.getFontSpacing();
            int iconSize = (int) (radius / 5f);
            for (int i = 0; i < count; i++) {
                LuckyItem item = items.get(i);
                slicePaint.setColor(item.color);
                // Angle 0 of drawArc is at three o'clock, so -90 puts the first slot's centre at
                // the top.
                canvas.drawArc(pieRect, -90f - sweep / 2f + i * sweep, sweep, true, slicePaint);

                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                float y = cy - radius * 0.75f;
                if (item.icon != 0) {
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), item.icon);
                    if (icon != null) {
                        iconRect.set((int) cx - iconSize / 2, (int) y, (int) cx + iconSize / 2, (int) y + iconSize);
                        canvas.drawBitmap(icon, null, iconRect, null);
                        y += iconSize;
                    }
                }
                y += lineHeight;
                y = drawLine(canvas, item.topText, cx, y, textWidth, lineHeight);
                drawLine(canvas, item.secondaryText, cx, y, textWidth, lineHeight);
                canvas.restore();
            }
        }

        /**
         * Draws a non-empty text centred at (x, y), cut to width, and returns the next line's y.
         */
        private float drawLine(Canvas canvas, String text, float x, float y, float width, float lineHeight) {
            if (TextUtils.isEmpty(text)) {
                return y;
            }
            CharSequence line = TextUtils.ellipsize(text, textPaint, width, TextUtils.TruncateAt.END);
            canvas.drawText(line, 0, line.length(), x, y, textPaint);
            return y + lineHeight;
        }
    }
}
