/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which the
 * package registry does not serve. Written from the app's callers: only what they use. No
 * video service is rebuilt here, so the player plays nothing.
 */
package com.google.android.youtube.player;

/**
 * Plays videos by id and reports the player's state to a listener.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void play();

    void setPlayerStyle(PlayerStyle playerStyle);

    void setPlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener);

    /** How much of the player's controls show. */
    enum PlayerStyle {
        MINIMAL
    }

    /** Why playback failed. The stand-in player never fails, so there are no reasons. */
    enum ErrorReason {
    }

    /** What a player is set up in. */
    interface Provider {
    }

    /** Told whether the player could be set up, and given it if so. */
    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Told how loading and playing a video goes. */
    interface PlayerStateChangeListener {

        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason errorReason);
    }
}
