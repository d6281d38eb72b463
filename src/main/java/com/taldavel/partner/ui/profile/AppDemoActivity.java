package com.taldavel.partner.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.VideoView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.authentication.SplashActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * App demo shown once on a fresh install. SplashActivity opens it with "comeingFrom" = "splash"
 * while SharedPrefUtils.getIntro() is true. While the remote config enables the demo
 * (IS_APP_DEMO_ENABLED = 1) it plays the demo video of the saved language, or the demo file at
 * NEW_DEMO_VIDEO_URL when that language has no video id. When the video ends, is skipped or the
 * demo is off, the intro is marked done and the splash starts again to route on.
 */
public class AppDemoActivity extends YouTubeBaseActivity {

    String comeingFrom;
    Button btnSkip;
    YouTubePlayerView youTubePlayerView;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_app_demo);
        comeingFrom = getIntent().getStringExtra("comeingFrom");
        btnSkip = findViewById(R.id.btn_skip_demo);
        youTubePlayerView = findViewById(R.id.player_demo);
        videoView = findViewById(R.id.vv_demo);
        btnSkip.setOnClickListener(v -> demoOver());

        if (Constants.IS_APP_DEMO_ENABLED != 1) {
            demoOver();
            return;
        }
        String videoId = getDemoVideoId(SharedPrefUtils.getLanguage(this).trim());
        if (TextUtils.isEmpty(videoId)) {
            playDemoFile(Constants.NEW_DEMO_VIDEO_URL);
        } else {
            playDemoVideo(videoId);
        }
    }

    /**
     * The demo video id of the language code; unknown codes fall back to English.
     */
    String getDemoVideoId(String language) {
        switch (language) {
            case "hi":
                return Constants.DEMO_VIDEO_ID_HI;
            case "as":
                return Constants.DEMO_VIDEO_ID_AS;
            case "bn":
                return Constants.DEMO_VIDEO_ID_BN;
            case "gu":
                return Constants.DEMO_VIDEO_ID_GU;
            case "kn":
                return Constants.DEMO_VIDEO_ID_KN;
            case "ml":
                return Constants.DEMO_VIDEO_ID_ML;
            case "mr":
                return Constants.DEMO_VIDEO_ID_MR;
            case "or":
                return Constants.DEMO_VIDEO_ID_OR;
            case "ta":
                return Constants.DEMO_VIDEO_ID_TA;
            case "te":
                return Constants.DEMO_VIDEO_ID_TE;
            default:
                return Constants.DEMO_VIDEO_ID_EN;
        }
    }

    private void playDemoVideo(final String videoId) {
        videoView.setVisibility(View.GONE);
        youTubePlayerView.setVisibility(View.VISIBLE);
        youTubePlayerView.initialize(Constants.VIDOE_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onLoading() {
                    }

                    @Override
                    public void onLoaded(String s) {
                        showSkipLater();
                    }

                    @Override
                    public void onAdStarted() {
                    }

                    @Override
                    public void onVideoStarted() {
                    }

                    @Override
                    public void onVideoEnded() {
                        demoOver();
                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason errorReason) {
                        btnSkip.setVisibility(View.VISIBLE);
                    }
                });
                youTubePlayer.loadVideo(videoId);
                youTubePlayer.play();
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // Without a player the skip button is the way on.
                btnSkip.setVisibility(View.VISIBLE);
            }
        });
    }

    private void playDemoFile(String url) {
        youTubePlayerView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setOnCompletionListener(mediaPlayer -> demoOver());
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            btnSkip.setVisibility(View.VISIBLE);
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        showSkipLater();
    }

    /**
     * Like the welcome video, the demo can be skipped once VIDEO_SKIP_TIME milliseconds passed.
     */
    private void showSkipLater() {
        new Handler().postDelayed(() -> btnSkip.setVisibility(View.VISIBLE), Constants.VIDEO_SKIP_TIME);
    }

    /**
     * Runs once: the end of the video and the skip button can both reach it.
     */
    void demoOver() {
        if (isFinishing()) {
            return;
        }
        SharedPrefUtils.setIntro(false);
        if ("splash".equals(comeingFrom)) {
            // The splash waits beneath this screen without routing, so a fresh one routes now
            // that the intro is done.
            Intent splash = new Intent(this, SplashActivity.class);
            splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(splash);
        }
        finish();
    }

    /**
     * Back counts as skip: the splash beneath would otherwise wait without routing.
     */
    @Override
    public void onBackPressed() {
        demoOver();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
