package com.ss.android.ugc.aweme.shortvideo.synthesis;

/**
 * Folds the progress of one step of a synthesis into the progress of the whole: each step has
 * a share (percent points, the shares summing to 100), the steps before it count in full.
 */
public final class ProgressCalculator {
    private final int[] shares;

    public ProgressCalculator(int... shares) {
        this.shares = shares;
    }

    /** The whole synthesis's percent when step {@code step} is at {@code progress} percent. */
    public int computeProgress(int step, int progress) {
        int done = 0;
        for (int i = 0; i < step && i < shares.length; i++) {
            done += shares[i];
        }
        int share = step < shares.length ? shares[step] : 0;
        int clamped = Math.max(0, Math.min(100, progress));
        return Math.min(100, done + share * clamped / 100);
    }
}
