package com.ss.android.ugc.aweme.shortvideo;

/** A video upload that failed, with what made it fail. */
public class UploadFailure extends Exception {
    public UploadFailure(Throwable cause) {
        super(cause);
    }
}
