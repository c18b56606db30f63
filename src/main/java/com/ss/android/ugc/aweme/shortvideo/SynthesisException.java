package com.ss.android.ugc.aweme.shortvideo;

/** A synthesis (export) that failed, wrapping what made it fail. */
public class SynthesisException extends Exception {
    public SynthesisException(Throwable cause) {
        super(cause);
    }
}
