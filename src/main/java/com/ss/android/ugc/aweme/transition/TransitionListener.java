package com.ss.android.ugc.aweme.transition;

public interface TransitionListener extends ITransition {
    // Told by the transition host around showing and hiding its panel, and of a cancelled,
    // resumed or progressing run; no-ops unless a listener overrides them.
    default void onPreShow() {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void onViewsShown() {
    }

    default void onViewsHidden() {
    }

    default void onTransitionCancel() {
    }

    default void onTransitionResume() {
    }

    default void onStartProgress(float fraction, int offsetX, int offsetY) {
    }

    default void onEndProgress(float fraction, int offsetX, int offsetY) {
    }

    /** No-op base for listeners that only hear when a transition has started and finished. */
    public static class Adapter extends TransitionListenerAdapter {
        @Override
        public void onTransitionStart() {
            onTransitionStarted();
        }

        @Override
        public void onTransitionEnd() {
            onTransitionFinished();
        }

        public void onTransitionStarted() {
        }

        public void onTransitionFinished() {
        }
    }

    /**
     * No-op base. Unlike TransitionAdapter, every callback here can be overridden, including
     * progress.
     */
    public static class TransitionListenerAdapter implements TransitionListener {
        /** Told as the panel starts to enter. */
        public void onEnter() {
        }

        /** Told once the panel has exited. */
        public void onExit() {
        }

        @Override
        public void onEnterStart() {
            onEnter();
        }

        @Override
        public void onExitStart() {
        }

        @Override
        public void onEnterEnd() {
        }

        @Override
        public void onExitEnd() {
            onExit();
        }

        @Override
        public void onEnterProgress(float fraction, int offsetX, int offsetY) {
        }

        @Override
        public void onExitProgress(float fraction, int offsetX, int offsetY) {
        }
    }
}
