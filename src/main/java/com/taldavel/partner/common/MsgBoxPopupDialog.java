package com.taldavel.partner.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taldavel.partner.R;

/**
 * Message popup with an icon, a title, a message and an OK button. The OK button closes the popup
 * and then calls the listener, if one was set. The values are set on the instance before it is
 * shown, so they are not kept across recreation.
 */
public class MsgBoxPopupDialog extends DialogFragment {

    private String title;
    private String message;
    private int drawableResource;
    private View.OnClickListener listener;

    public static MsgBoxPopupDialog newInstance() {
        return new MsgBoxPopupDialog();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDrawableResource(int drawableResource) {
        this.drawableResource = drawableResource;
    }

    /**
     * Read when OK is tapped, so it may be set after show().
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_msg_box_popup, container, false);
        ImageView ivIcon = view.findViewById(R.id.iv_msg_box_icon);
        TextView tvTitle = view.findViewById(R.id.tv_msg_box_title);
        TextView tvMessage = view.findViewById(R.id.tv_msg_box_message);
        Button btnOk = view.findViewById(R.id.btn_msg_box_ok);
        ivIcon.setImageResource(drawableResource);
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnOk.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return view;
    }
}
