/*
 * Shows one piece of remote content passed in through intent extras: an image loaded with Glide
 * when the type extra is "image", and a WebView page otherwise. onCreate reads the extras, setID
 * finds the views and sets the title, and then setdata picks the branch. That order matters
 * because setID uses title and setdata uses the views. Only http and https addresses are loaded
 * into the WebView, both for the first page and for links followed inside it.
 */
package com.taldavel.partner.ui.notification;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.taldavel.partner.R;

import timber.log.Timber;

public class ImageVideoWebviewActivity extends AppCompatActivity {

    ImageView img_url,imgBack;
    ProgressBar progressBar;
    WebView webView;
    TextView txtTitle;

    public String type, title, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_video_webview);

        // Missing extras leave the fields null. A null type falls through to the WebView branch,
        // and isWebUrl rejects a null url.
        try {
            type = getIntent().getStringExtra("type");
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        } catch (Exception e) {
        }


        setID();
        setdata();

        // Tapping the image closes the screen, as the toolbar back icon does.
        img_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    private void setdata() {

        // Comparing with the literal first avoids a NullPointerException when no type extra was
        // given.
        if ("image".equals(type)) {

            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            img_url.setVisibility(View.VISIBLE);

            try {
                Glide.with(this)
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(ImageVideoWebviewActivity.this,getString(R.string.please_check_your_internet_connection),
                                        Toast.LENGTH_SHORT).show();
                                // Returning false lets Glide still apply its own failure handling
                                // to the target; the listener only hides the spinner and shows a
                                // toast.
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                progressBar.setVisibility(View.GONE);
                                // Returning false here lets Glide put the drawable into the
                                // ImageView itself.
                                return false;
                            }
                        }).into(img_url);
            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ImageVideoWebviewActivity.this,getString(R.string.please_check_your_internet_connection),
                        Toast.LENGTH_SHORT).show();

            }


        } else {

            webView.setVisibility(View.VISIBLE);
            img_url.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            // JavaScript is enabled for the page, while access to local files through the WebView
            // is turned off.
            webView.getSettings().setAllowFileAccess(false);
            webView.setWebViewClient(new WebViewController());
            // A non-web url, such as a file: or javascript: address, is never loaded. Only the
            // spinner is hidden, so the screen does not show progress forever.
            if (isWebUrl(url)) {
                webView.loadUrl(url);
            } else {
                progressBar.setVisibility(View.GONE);
            }

        }

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void setID() {

        img_url =  findViewById(R.id.img_url);

        progressBar =  findViewById(R.id.progress_bar);
        webView =  findViewById(R.id.webview);
        txtTitle =  findViewById(R.id.tv_toolbar_title);
        imgBack = findViewById(R.id.iv_toolbar_back);
        imgBack.setOnClickListener(v -> finish());
        txtTitle.setText(title);
    }

    public class WebViewController extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (isWebUrl(url)) {
                view.loadUrl(url);
            }

            // Returning true stops the WebView from navigating on its own. Web links are reloaded
            // through loadUrl above, and links with any other scheme are dropped.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the spinner each time a page finishes, including pages reached by following
            // links.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

            // Load errors are only logged; nothing on screen changes here.
            Timber.e("error loading webview :%s", description);

        }
    }

}
