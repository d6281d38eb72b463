/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which the
 * package registry does not serve. Written from the app's callers: only what they use. No
 * video service is rebuilt here, so the player plays nothing.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where the player would show. {@link #initialize} always succeeds, a moment later on the main
 * thread, with a player that plays nothing: a loaded video goes straight through loading, loaded,
 * started and ended, so the screen's flow moves on as after a video that was watched.
 */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The developer key is not checked. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        handler.post(() -> listener.onInitializationSuccess(this, new EmptyPlayer(), false));
    }

    /** A player with nothing to play. States are reported after the caller's current work. */
    private class EmptyPlayer implements YouTubePlayer {

        private PlayerStateChangeListener playerStateChangeListener;

        @Override
        public void loadVideo(String videoId) {
            handler.post(() -> {
                if (playerStateChangeListener != null) {
                    playerStateChangeListener.onLoading();
                    playerStateChangeListener.onLoaded(videoId);
                    playerStateChangeListener.onVideoStarted();
                    playerStateChangeListener.onVideoEnded();
                }
            });
        }

        /** The loaded video has already ended, so there is nothing to resume. */
        @Override
        public void play() {
        }

        @Override
        public void setPlayerStyle(PlayerStyle playerStyle) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener) {
            this.playerStateChangeListener = playerStateChangeListener;
        }
    }
}
