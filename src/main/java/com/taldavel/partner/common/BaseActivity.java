package com.taldavel.partner.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Slide;

/**
 * Common parent of the app's screens: adds fragments to a container, shows the shared progress
 * dialog and a plain message alert.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Adds the fragment on top of whatever the container holds, without animation.
     */
    public void addFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        addFragment(fragment, containerId, addToBackStack, false);
    }

    /**
     * Adds rather than replaces, so earlier fragments stay underneath. With animate the fragment
     * slides in from the end side, and slides back out when popped. The back stack entry is named
     * after the fragment's simple class name.
     */
    public void addFragment(Fragment fragment, int containerId, boolean addToBackStack, boolean animate) {
        if (animate) {
            fragment.setEnterTransition(new Slide(Gravity.END));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /**
     * Creates a non-cancelable progress dialog, shows it and returns it so the caller can dismiss
     * it when its request ends.
     */
    public Dialog showProgressDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the message in an alert whose OK button just closes it.
     */
    public void showAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
