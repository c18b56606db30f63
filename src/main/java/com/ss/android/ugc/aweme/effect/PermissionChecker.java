/*
 * Adapts a VideoEditor to the VideoReverser interface. The three path getters pass straight
 * through to the editor. prepare reports success at once when result paths already exist;
 * otherwise it starts a background CheckCallable and caches its Task. hasLocalItems records the
 * latest known outcome, set on the fast path or by the background check.
 */
package com.ss.android.ugc.aweme.effect;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoReverser;

public final class PermissionChecker implements VideoReverser {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set true when result paths already exist; otherwise CheckCallable sets it from the editor's
     * runCheck result.
     */
    boolean hasLocalItems;
    VideoEditor sourceHolder;
    /**
     * Task from the first background check; once set, prepare returns it without asking the editor
     * again.
     */
    private Task<Boolean> pendingTask;

    @Override
    public final Task<Boolean> prepare() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92926)) {
            return (Task) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92926);
        } else if (this.pendingTask != null) {
            return this.pendingTask;
        } else {
            // Existing result paths mean the work is done: an already completed task is returned
            // and nothing is cached.
            if (this.sourceHolder.getResultPaths() != null) {
                this.hasLocalItems = true;
                return Task.forResult(Boolean.TRUE);
            }
            this.pendingTask = Task.callInBackground(new CheckCallable(this));
            return this.pendingTask;
        }
    }

    @Override
    public final boolean isPrepared() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92930)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92930)).booleanValue();
        } else if (getResultPaths() != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String[] getResultPaths() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92924)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92924);
        }
        return this.sourceHolder.getResultPaths();
    }

    @Override
    public final String[] getPreviewPaths() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92927)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92927);
        }
        return this.sourceHolder.getPreviewPaths();
    }

    @Override
    public final String[] getThumbnailPaths() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92929)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92929);
        }
        return this.sourceHolder.getThumbnailPaths();
    }

    PermissionChecker(VideoEditor videoEditor) {
        this.sourceHolder = videoEditor;
    }
}
