/*
 * Shows a full-screen intro video in the saved language and decides when the user may leave it.
 * onCreate sets up the window, binds the skip button and starts the YouTube player. Once the
 * player is initialised, it loads the video that matches the stored language code. The skip button
 * appears a fixed delay after the video loads, or at once on a player or initialisation error.
 * isFullFeature, taken from the launching intent or set by that delay, gates the back key. Both
 * back and skip go to the dashboard instead when the launching intent carries a data URI.
 */
package com.taldavel.partner.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.taldavel.partner.R;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;

public class YouTubeVideoActivity extends YouTubeBaseActivity {
    String TAG = "YouTubeTag";
    /**
     * The launching intent is kept so that back and skip can check its data string.
     */
    Intent intent;
    @BindView(R.id.btn_skip)
    Button btnSkip;

    private boolean isFullFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // requestWindowFeature must be called before setContentView, otherwise the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube_video);
        ButterKnife.bind(this);
        // When the launcher passes isVideoFull as true, back works from the start; otherwise it
        // stays blocked until the skip delay has passed.
        this.isFullFeature = getIntent().getBooleanExtra("isVideoFull", false);


        YouTubePlayerView youTubePlayerView = findViewById(R.id.player);

        youTubePlayerView.initialize(Constants.VIDOE_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean b) {
                try {
                    if (youTubePlayer != null) {
                        // trim tolerates stray whitespace in the stored code; for example, "hi "
                        // still selects the Hindi video.
                        String s = SharedPrefUtils.getLanguage(getApplicationContext()).trim();
                        switch (s) {

                            case "en":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_ENG);
                                break;

                            case "hi":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_HINDI);
                                break;

                            case "as":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_ASSAMESE);
                                break;

                            case "bn":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_BENGALI);
                                break;

                            case "gu":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_GUJARATI);
                                break;

                            case "kn":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_KANNADA);
                                break;

                            case "ml":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_MALAYALAM);
                                break;

                            case "mr":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_MARATHI);
                                break;

                            case "or":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_ORIYA);
                                break;

                            case "ta":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_TAMIL);
                                break;

                            case "te":
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_TELUGU);
                                break;

                            // Any code not listed, such as "fr", falls back to the English video.
                            default:
                                youTubePlayer.loadVideo(Constants.VIDEO_ID_ENG);
                                break;
                        }
                    }
                } catch (Exception ignored) {

                }

                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                youTubePlayer.play();
                youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onLoading() {
                    }

                    @Override
                    public void onLoaded(String s) {
                        // The video is recorded as viewed as soon as it has loaded, not when it
                        // ends.
                        SharedPrefUtils.setVideoView(YouTubeVideoActivity.this, true);
                        // After Constants.VIDEO_SKIP_TIME milliseconds, back is enabled and the
                        // skip button appears. The no-argument Handler posts to the looper of the
                        // thread running this callback.
                        new Handler().postDelayed(() -> {
                            YouTubeVideoActivity.this.isFullFeature = true;
                            btnSkip.setVisibility(View.VISIBLE);
                        }, Constants.VIDEO_SKIP_TIME);

                    }

                    @Override
                    public void onAdStarted() {

                    }

                    @Override
                    public void onVideoStarted() {

                    }

                    @Override
                    public void onVideoEnded() {
                        // Finishing when playback ends returns to whichever screen launched this
                        // one, without setting result 100.
                        finish();
                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason errorReason) {
                        // On a playback error, skip is shown at once so the user can leave even
                        // though nothing plays.
                        btnSkip.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // Skip is shown here too, since no player exists that could ever reach onLoaded.
                btnSkip.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the screen was launched with a data URI, the dashboard is started as a new task,
        // and any activities beneath are cleared.
        if (intent.getDataString() != null) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // Otherwise back is ignored until isFullFeature becomes true.
            if (isFullFeature) {
                super.onBackPressed();
            }

        }

    }

    @OnClick(R.id.btn_skip)
    public void onViewClicked() {
        // Reports result code 100 to a caller that started this screen for a result; it is set
        // before finish so that it is delivered.
        setResult(100);
        if (intent.getDataString() != null) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so this screen's resources follow the locale that LocaleHelper
        // applies.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
