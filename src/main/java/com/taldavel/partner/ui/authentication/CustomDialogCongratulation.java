/*
 * Confirmation dialog that a lead registration went through. It takes the calling activity so that
 * its OK button can leave that activity. onCreate lays out a full-width, untitled dialog with a
 * transparent window background. onClick dismisses it, starts LoginActivity as the root of a new
 * task, and finishes the caller.
 */
package com.taldavel.partner.ui.authentication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.taldavel.partner.R;

/**
 * Shown by RegistrationActivity once the lead registration went through: the team will get in
 * touch. OK closes the dialog and opens login in a cleared task.
 */
public class CustomDialogCongratulation extends Dialog implements View.OnClickListener {

    /**
     * The host activity, used to start LoginActivity and to finish itself.
     */
    private final Activity activity;

    public CustomDialogCongratulation(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_congratulation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window lets the layout's own background shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnOk = findViewById(R.id.btn_congratulation_ok);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        // Clearing the task removes the registration screens, so back does not return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
