package com.ss.android.ugc.aweme.visionsearch.model.data;

/**
 * One run of text to highlight: characters begin to end, both inclusive (SearchHighlighter).
 */
public class HighlightRange {
    private int begin;
    private int end;

    public HighlightRange(int begin, int end) {
        this.begin = begin;
        this.end = end;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }
}
