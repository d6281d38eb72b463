/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which the
 * package registry does not serve. Written from the app's callers: only what they use. No
 * video service is rebuilt here, so the player plays nothing.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The activity a {@link YouTubePlayerView} lives in.
 */
public class YouTubeBaseActivity extends Activity {
}
