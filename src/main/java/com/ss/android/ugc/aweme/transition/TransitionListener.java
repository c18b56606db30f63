package com.ss.android.ugc.aweme.transition;

public interface TransitionListener extends ITransition {

    /**
     * No-op base. Unlike TransitionAdapter, every callback here can be overridden, including
     * progress.
     */
    public static class TransitionListenerAdapter implements TransitionListener {
        @Override
        public void onEnterStart() {
        }

        @Override
        public void onExitStart() {
        }

        @Override
        public void onEnterEnd() {
        }

        @Override
        public void onExitEnd() {
        }

        @Override
        public void onEnterProgress(float f, int i, int i2) {
        }

        @Override
        public void onExitProgress(float f, int i, int i2) {
        }
    }
}
