package com.taldavel.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldavel.partner.ui.authentication.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Runs the app the way its host does: starts activities from intents, lets the main looper and
 * the clock move on while the backend answers, and follows the activity each screen starts.
 */
public class AppDriver {

    public final Context context = VendorApplication.getAppContext();
    public Activity current;

    /** Starts the launcher activity that the manifest names. */
    public Activity launch() throws Exception {
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names, and lets it settle. */
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        settle();
        return current;
    }

    /**
     * The activity the current one started, opened in its place; null when it started none. Intents
     * for the system (such as a permission request) are passed over.
     */
    public Activity follow() throws Exception {
        Intent next = shadowOf(current).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(current).getNextStartedActivity();
        }
        return next == null ? null : open(next);
    }

    /**
     * Signs in through the login screen as a seeded partner, from the launcher: the app demo and
     * the language choice (English) on the way, then mobile and password typed and Login tapped.
     * Returns the screen that login opens (the dashboard for a signed-up partner).
     */
    public Activity signIn(String mobile, String password) throws Exception {
        Activity screen = launch();
        while (!(screen instanceof LoginActivity)) {
            if (screen.findViewById(R.id.btn_continue) != null && screen.findViewById(R.id.tv_english) != null) {
                screen.findViewById(R.id.tv_english).performClick();
                settle();
                screen.findViewById(R.id.btn_continue).performClick();
                settle();
            }
            screen = follow();
        }
        ((EditText) screen.findViewById(R.id.edt_mobile_number)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        settle();
        return follow();
    }

    /** Signs in as the seeded partner who is signed up and located (mobile 9876543210). */
    public Activity signIn() throws Exception {
        return signIn("9876543210", "Partner@123");
    }

    /**
     * Runs what is posted to the main looper, moving the clock on in steps, and gives the
     * backend's replies time to arrive.
     */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(15);
        }
    }

    /** Taps the view of the current screen with that id and lets the screen settle. */
    public void click(int id) throws InterruptedException {
        View view = current.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + current.getResources().getResourceEntryName(id) + " on " + current);
        }
        view.performClick();
        settle();
    }

    /** Types the text into the field of the current screen with that id. */
    public void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    /** The text of the view of the current screen with that id. */
    public String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the current screen into a PNG file. */
    public void picture(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
