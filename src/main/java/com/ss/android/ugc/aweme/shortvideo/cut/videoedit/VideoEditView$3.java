package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

/**
 * The trim view's redraw after it went back to the whole range: posted to the view
 * (VideoEditView3Runnable), which hands back to runPostedTask.
 */
final class VideoEditView$3 {
    final VideoEditView this$0;

    VideoEditView$3(VideoEditView view) {
        this.this$0 = view;
    }

    void requestUpdate() {
        this$0.post(new VideoEditView3Runnable(this));
    }

    void runPostedTask() {
        this$0.onPostedUpdate();
    }
}
