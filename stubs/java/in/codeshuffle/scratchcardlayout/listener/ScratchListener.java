/*
 * Stand-in for the in.codeshuffle.scratchcardlayout library, which the package registry does not
 * serve. Written from the app's callers: only what they use.
 */
package in.codeshuffle.scratchcardlayout.listener;

import in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout;

/**
 * Told when scratching a {@link ScratchCardLayout} starts, how much of the cover is gone after
 * each stroke, and when the cover is fully revealed.
 */
public interface ScratchListener {

    void onScratchStarted();

    void onScratchProgress(ScratchCardLayout scratchCardLayout, int percent);

    void onScratchComplete();
}
