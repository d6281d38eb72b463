package com.taldavel.partner.dash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.taldavel.partner.BackendRule;
import com.taldavel.partner.R;
import com.taldavel.partner.backend.PartnerBackend;

import org.robolectric.shadows.ShadowDialog;

/** Looks of the dashboard area's tests: the tab's fragment, started screens, dialogs, requests. */
final class DashDriver {

    private DashDriver() {
    }

    /** The fragment the dashboard shows in its content area. */
    static Fragment shown(Activity dashboard) {
        return ((AppCompatActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** The class name of the next screen the activity started (system intents passed over), or null. */
    static String started(Activity activity) {
        Intent next = startedIntent(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    static Intent startedIntent(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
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

    static int count(BackendRule server, String methodAndPath) {
        int n = 0;
        for (PartnerBackend.Request request : server.backend.requests()) {
            n += (request.method + " " + request.path).equals(methodAndPath) ? 1 : 0;
        }
        return n;
    }
}
