package com.ss.android.ugc.aweme.transition;

/**
 * One party of a page transition: told when entering or exiting starts, how far it has got
 * (a fraction and the offsets in pixels) and when it ends.
 */
public interface ITransition {
    void onEnterStart();

    void onExitStart();

    void onEnterEnd();

    void onExitEnd();

    void onEnterProgress(float fraction, int offsetX, int offsetY);

    void onExitProgress(float fraction, int offsetX, int offsetY);
}
