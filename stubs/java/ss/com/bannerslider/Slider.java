/*
 * Stand-in for the ss.com.bannerslider library, which the package registry does not serve.
 * Written from the app's callers: only what they use.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Banner slider: a ViewPager with one ImageView per slide, loaded through the service given to
 * {@link #init}, a row of indicator dots at the bottom, and an optional timer that moves to the
 * next slide (wrapping to the first) every interval. Tapping a slide reports its position.
 */
public class Slider extends FrameLayout {

    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;

    private static ImageLoadingService imageLoadingService;

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private Drawable selectedSlideIndicator;
    private Drawable unSelectedSlideIndicator;
    private OnSlideClickListener onSlideClickListener;
    private int interval;

    private final Runnable showNextSlide = new Runnable() {
        @Override
        public void run() {
            int count = slideCount();
            if (count > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, interval);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicators();
            }
        });
    }

    /** Sets the image loader every slider uses for its slides. */
    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public void setAdapter(SliderAdapter sliderAdapter) {
        viewPager.setAdapter(new SlidePagerAdapter(sliderAdapter));
        showIndicators();
    }

    /** Moves to the next slide every {@code interval} milliseconds. */
    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(showNextSlide);
        postDelayed(showNextSlide, interval);
    }

    public void setSelectedSlideIndicator(Drawable selectedSlideIndicator) {
        this.selectedSlideIndicator = selectedSlideIndicator;
        showIndicators();
    }

    public void setUnSelectedSlideIndicator(Drawable unSelectedSlideIndicator) {
        this.unSelectedSlideIndicator = unSelectedSlideIndicator;
        showIndicators();
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (interval > 0) {
            removeCallbacks(showNextSlide);
            postDelayed(showNextSlide, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNextSlide);
        super.onDetachedFromWindow();
    }

    private int slideCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** One dot per slide; the current slide's dot uses the selected drawable. */
    private void showIndicators() {
        indicators.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(DOT_SIZE_DP * density);
        int margin = Math.round(DOT_MARGIN_DP * density);
        for (int i = 0; i < slideCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(copyOf(i == viewPager.getCurrentItem()
                    ? selectedSlideIndicator : unSelectedSlideIndicator));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            indicators.addView(dot, params);
        }
    }

    /** Each dot gets its own drawable, since one drawable cannot be shown by several views. */
    private static Drawable copyOf(Drawable drawable) {
        return drawable == null ? null : drawable.getConstantState().newDrawable();
    }

    /** Turns the app's SliderAdapter into pages: an ImageView per slide, bound by the adapter. */
    private class SlidePagerAdapter extends PagerAdapter {

        private final SliderAdapter sliderAdapter;

        SlidePagerAdapter(SliderAdapter sliderAdapter) {
            this.sliderAdapter = sliderAdapter;
        }

        @Override
        public int getCount() {
            return sliderAdapter.getItemCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            sliderAdapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView, imageLoadingService));
            imageView.setOnClickListener(v -> {
                if (onSlideClickListener != null) {
                    onSlideClickListener.onSlideClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
