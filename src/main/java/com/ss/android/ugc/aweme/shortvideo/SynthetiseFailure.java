package com.ss.android.ugc.aweme.shortvideo;

/** A synthesis that failed, with what it had made by then. */
public class SynthetiseFailure extends Exception {
    public final SynthetiseResult result;

    public SynthetiseFailure(String message, SynthetiseResult result) {
        super(message);
        this.result = result;
    }
}
