package com.ss.android.ugc.aweme.common.widget.scrollablelayout;

/**
 * Told when a {@link com.ss.android.ugc.aweme.common.widget.PullUpLayout} has been pulled up and
 * away. The popups name this one event differently (onPullUpDismiss, onPullUpDismissed,
 * onScrollEnd): each name hands on to the next, so a listener overrides the one it uses.
 */
public interface PullUpListener {
    default void onAnimationFinished() {
        onPullUpDismissed();
    }

    default void onPullUpDismissed() {
        onPullUpDismiss();
    }

    default void onPullUpDismiss() {
        onScrollEnd();
    }

    default void onScrollEnd() {
    }
}
