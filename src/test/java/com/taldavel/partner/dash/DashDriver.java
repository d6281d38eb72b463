package com.taldavel.partner.dash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldavel.partner.AppDriver;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.authentication.LoginActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Looks of the dashboard area's tests: the tab's fragment, started screens, dialogs, requests. */
final class DashDriver {

    private DashDriver() {
    }

    /** Signs in as 9876543210 from the launcher like AppDriver.signIn, choosing the language with that view. */
    static Activity signInChoosing(AppDriver app, int language) throws Exception {
        Activity screen = app.launch();
        while (!(screen instanceof LoginActivity)) {
            if (screen.findViewById(R.id.btn_continue) != null && screen.findViewById(language) != null) {
                screen.findViewById(language).performClick();
                app.settle();
                screen.findViewById(R.id.btn_continue).performClick();
                app.settle();
            }
            screen = app.follow();
        }
        app.type(R.id.edt_mobile_number, "9876543210");
        app.type(R.id.et_password, "Partner@123");
        app.click(R.id.btn_login);
        return app.follow();
    }

    /** The fragment the dashboard shows in its content area. */
    static Fragment shown(Activity dashboard) {
        return ((AppCompatActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** The simple class name of the next screen the activity started (system intents passed over), or null. */
    static String started(Activity activity) {
        Intent next = startedIntent(activity);
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static Intent startedIntent(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The next started intent with that action (a link handed to the system), or null. */
    static Intent startedAction(Activity activity, String action) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !action.equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Forgets the screens the activity started so far. */
    static void clearStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The dialog on top, if it is showing. */
    static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Brings the home banner at that position into view and taps it. */
    static void tapBanner(AppDriver app, int position) throws InterruptedException {
        ViewPager pager = (ViewPager) ((ViewGroup) app.current.findViewById(R.id.banner_slider)).getChildAt(0);
        while (pager.getCurrentItem() != position) {
            pager.setCurrentItem(pager.getCurrentItem() + (pager.getCurrentItem() < position ? 1 : -1), false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == position * pager.getWidth()) {
                page.performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("banner " + position + " not in view");
    }

    /** Whether the text is drawn bold (as an unread row's title is). */
    static boolean bold(TextView text) {
        return text.getPaint().isFakeBoldText() || (text.getTypeface() != null && (text.getTypeface().getStyle() & Typeface.BOLD) != 0);
    }
}
