package com.ss.android.ugc.aweme.views.mention;

public final class MentionRange {
    public int end;
    public int start;

    public MentionRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    /**
     * Both bounds inclusive: range 3..8 contains (3,8), not (2,5).
     */
    public final boolean contains(int i, int i2) {
        if (this.start > i || this.end < i2) {
            return false;
        }
        return true;
    }
}
