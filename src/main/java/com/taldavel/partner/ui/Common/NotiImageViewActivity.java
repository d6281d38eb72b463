package com.taldavel.partner.ui.Common;

import android.os.Bundle;

import com.taldavel.partner.ui.notification.ImageVideoWebviewActivity;

/**
 * Shows a notification's image full screen, from the extras "title" and "url". It is
 * ImageVideoWebviewActivity with the type fixed to "image", for callers that send no "type".
 */
public class NotiImageViewActivity extends ImageVideoWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent reads "type" in its onCreate and needs it non-null, so it is set first.
        getIntent().putExtra("type", "image");
        super.onCreate(savedInstanceState);
    }
}
