package com.ss.android.ugc.aweme.services.external.ui;

import android.os.Bundle;

/** A video to open in the editor: its file and the extras handed on to the editor with it. */
public class VideoMedia {
    private final String path;
    private Bundle extraBundle;

    public VideoMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public void setExtraBundle(Bundle extraBundle) {
        this.extraBundle = extraBundle;
    }
}
