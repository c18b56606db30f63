/*
 * Applies a cover time chosen by the user. It clears the fragment's pending-seek flag, publishes a
 * seek state to the editor view model, and only then notifies the fragment of the chosen time.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dmt.av.video.EditorState;

public final class CoverSelectRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    private final VEChooseVideoCoverFragment fragment;
    private final long timeMillis;

    CoverSelectRunnable(VEChooseVideoCoverFragment fragment, long timeMillis) {
        this.fragment = fragment;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171686).isSupported) {
            return;
        }
        // The fragment-side patch hook receives the boxed time. When it is claimed, the seek and
        // the notification are skipped.
        if (PatchProxy.proxy(new Object[]{new Long(timeMillis)}, fragment, VEChooseVideoCoverFragment.changeRedirect, false, 171720).isSupported) {
            return;
        }
        // The flag is reset before seeking, marking the deferred seek as done.
        fragment.pendingSeek = false;
        EditorState editorState = EditorState.seekTo(timeMillis);
        // The seek state is published before onCoverTimeSelected, so observers of the editor state
        // see the new position first.
        fragment.viewModel.getEditorState().setValue(editorState);
        fragment.onCoverTimeSelected(timeMillis);
    }
}
