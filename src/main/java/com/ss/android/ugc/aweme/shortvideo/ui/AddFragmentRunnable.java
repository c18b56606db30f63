package com.ss.android.ugc.aweme.shortvideo.ui;

/** Adds and commits the record page's fragment, as the camera's first frame asks for it. */
public final class AddFragmentRunnable implements Runnable {
    private final VideoRecordNewActivity activity;

    AddFragmentRunnable(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void run() {
        activity.addFragment();
        activity.commitFragment();
    }
}
