/*
 * Integer span with a test for whether another span lies inside it.
 */
package com.ss.android.ugc.aweme.views.mention;

public final class MentionRange {
    public int end;
    public int start;

    public MentionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final boolean contains(int start, int end) {
        // Both bounds are inclusive: range 2..5 contains 2..5 and 3..4, but not 1..4.
        if (this.start > start || this.end < end) {
            return false;
        }
        return true;
    }
}
