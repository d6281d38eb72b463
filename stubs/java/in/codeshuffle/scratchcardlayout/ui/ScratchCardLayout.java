/*
 * Stand-in for the in.codeshuffle.scratchcardlayout library, which the package registry does not
 * serve. Written from the app's callers: only what they use.
 */
package in.codeshuffle.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import in.codeshuffle.scratchcardlayout.listener.ScratchListener;

/**
 * A FrameLayout whose children sit under a cover drawn from the scratch drawable. Dragging a
 * finger erases the cover along its path, as wide as the scratch width. After each stroke the
 * listener gets the share of the cover erased; once it reaches the reveal percent the whole cover
 * is cleared and the listener is told the card is complete. The first touch reports the start.
 */
public class ScratchCardLayout extends FrameLayout {

    /** The erased share is counted on every SAMPLE_STEP-th pixel in each direction. */
    private static final int SAMPLE_STEP = 8;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private Bitmap cover;
    private Canvas coverCanvas;
    private ScratchListener scratchListener;
    private int revealFullAtPercent = 100;
    private boolean scratching = true;
    private boolean started;
    private float lastX;
    private float lastY;

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setScratchDrawable(Drawable scratchDrawable) {
        this.scratchDrawable = scratchDrawable;
        makeCover();
    }

    public void setScratchListener(ScratchListener scratchListener) {
        this.scratchListener = scratchListener;
    }

    public void setScratchWidthDip(float widthDip) {
        erasePaint.setStrokeWidth(widthDip * getResources().getDisplayMetrics().density);
    }

    /** Once this share of the cover (0 to 100) is erased, the rest is cleared too. */
    public void setRevealFullAtPercent(int revealFullAtPercent) {
        this.revealFullAtPercent = revealFullAtPercent;
    }

    /** Touches no longer erase the cover; what is left of it stays. */
    public void stopScratching() {
        scratching = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (cover == null) {
            makeCover();
        }
    }

    /** Paints the scratch drawable over the whole layout into a fresh cover bitmap. */
    private void makeCover() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        if (scratchDrawable != null) {
            scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
            scratchDrawable.draw(coverCanvas);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    /** While the cover can be scratched, touches go to it and not to the children under it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scratching && cover != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratching || cover == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!started) {
                    started = true;
                    scratchListener.onScratchStarted();
                }
                coverCanvas.drawPoint(x, y, erasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                coverCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        int percent = erasedPercent();
        scratchListener.onScratchProgress(this, percent);
        if (percent >= revealFullAtPercent) {
            coverCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            scratching = false;
            scratchListener.onScratchComplete();
        }
        return true;
    }

    /** The share of sampled cover pixels that are fully transparent, 0 to 100. */
    private int erasedPercent() {
        int erased = 0;
        int total = 0;
        for (int y = 0; y < cover.getHeight(); y += SAMPLE_STEP) {
            for (int x = 0; x < cover.getWidth(); x += SAMPLE_STEP) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) {
                    erased++;
                }
            }
        }
        return erased * 100 / total;
    }
}
