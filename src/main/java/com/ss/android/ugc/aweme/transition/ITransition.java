package com.ss.android.ugc.aweme.transition;

/**
 * One party of a page transition: told when entering or exiting starts, how far it has got
 * (a fraction and the offsets in pixels) and when it ends. Its parties override either the
 * enter/exit names or the transition names (start, progress, reverse, end, and showViews /
 * hideViews around them), so every callback is a no-op by default.
 */
public interface ITransition {
    default void onEnterStart() {
    }

    default void onExitStart() {
    }

    default void onEnterEnd() {
    }

    default void onExitEnd() {
    }

    default void onEnterProgress(float fraction, int offsetX, int offsetY) {
    }

    default void onExitProgress(float fraction, int offsetX, int offsetY) {
    }

    default void showViews() {
    }

    default void hideViews() {
    }

    default void onTransitionStart() {
    }

    default void onTransitionProgress(float fraction, int offsetX, int offsetY) {
    }

    default void onTransitionReverse(float fraction, int offsetX, int offsetY) {
    }

    default void onTransitionEnd() {
    }
}
