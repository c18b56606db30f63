/*
 * Switches the controller's toggle view between GONE and VISIBLE and publishes the matching hidden
 * or shown panel state.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import dmt.av.video.EditorState;

public final class VisibilityToggleListener implements InfoStickerController.OnToggleListener {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerController owner;

    VisibilityToggleListener(InfoStickerController owner) {
        this.owner = owner;
    }

    @Override
    public final void onToggle() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175595).isSupported) {
            InfoStickerController controller = this.owner;
            if (!PatchProxy.proxy(new Object[0], controller, InfoStickerController.patchRedirect, false, 175691).isSupported) {
                // Only GONE counts as hidden. An INVISIBLE view is treated as showing, so it is
                // set to GONE and the panel state becomes hidden.
                if (controller.toggleView.getVisibility() == View.GONE) {
                    controller.toggleView.setVisibility(View.VISIBLE);
                    controller.viewState.getPanelState().setValue(EditorState.shown());
                } else {
                    controller.toggleView.setVisibility(View.GONE);
                    controller.viewState.getPanelState().setValue(EditorState.hidden());
                }
            }

        }
    }
}
