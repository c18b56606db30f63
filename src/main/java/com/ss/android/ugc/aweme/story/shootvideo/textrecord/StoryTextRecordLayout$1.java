package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;

/**
 * Click handler that puts the layout into editing mode.
 */
public final class StoryTextRecordLayout$1 extends AbstractClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final StoryTextRecordLayout layout;

    StoryTextRecordLayout$1(StoryTextRecordLayout layout) {
        super();
        this.layout = layout;
    }

    public final void doClick(View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, this,
                patchRedirect, false,
                190946);
        if (patchProxyResult.isSupported) {
            return;
        }
        // With no listener attached, the click is ignored. This handler only ever sets editing to
        // true.
        if (layout.listener != null) {
            layout.listener.setEditing(true);
        }
    }
}
