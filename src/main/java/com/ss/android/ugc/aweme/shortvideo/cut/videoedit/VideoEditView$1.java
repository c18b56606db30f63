package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The trim view's redraw after a new playing position, which may be set off the main thread: posted to
 * the view (VideoEditView1Runnable), it ends in the view's onPostedUpdate.
 */
final class VideoEditView$1 {
    public static ChangeQuickRedirect patchRedirect;
    final VideoEditView this$0;

    VideoEditView$1(VideoEditView view) {
        this.this$0 = view;
    }

    void requestUpdate() {
        this$0.post(new VideoEditView1Runnable(this));
    }
}
