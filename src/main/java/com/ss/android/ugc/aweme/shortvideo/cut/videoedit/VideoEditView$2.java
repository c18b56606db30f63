package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The trim view's redraw after a new kept range, which may be set off the main thread: posted to
 * the view (VideoEditView2Runnable), it ends in the view's onPostedUpdate.
 */
final class VideoEditView$2 {
    public static ChangeQuickRedirect patchRedirect;
    final VideoEditView this$0;

    VideoEditView$2(VideoEditView view) {
        this.this$0 = view;
    }

    void requestUpdate() {
        this$0.post(new VideoEditView2Runnable(this));
    }
}
