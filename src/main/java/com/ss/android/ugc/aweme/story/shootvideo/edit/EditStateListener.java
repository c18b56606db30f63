/*
 * Reacts to a sticker state change by asking the editor to refresh its sticker view and reset its
 * poi interactor. Two patch hooks come first: one on this listener and one on the editor.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.listener.OnStateChangedListener;

public final class EditStateListener implements OnStateChangedListener {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditor editor;

    public EditStateListener(StoryEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onStateChanged(boolean state) {
        Byte flag = (byte) 0;
        if (PatchProxy.proxy(new Object[]{flag}, this, robustRedirect, false, 189638).isSupported) {
            return;
        }
        // When the editor-side hook does not take over, the null checks below skip whichever of
        // the two views is absent, so either may be unset.
        if (!PatchProxy.proxy(new Object[]{flag}, editor, StoryEditor.robustRedirect, false, 189727).isSupported) {
            if (editor.stickerView != null) {
                editor.stickerView.refreshStickers();
            }
            if (editor.poiInteractor != null) {
                editor.poiInteractor.reset();
            }
        }
    }
}
