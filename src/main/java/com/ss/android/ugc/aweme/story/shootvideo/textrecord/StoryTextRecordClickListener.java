/*
 * Moves the text record background to the next gradient preset on each click. onClick reports the
 * click to ClickAgent first. Then, unless the layout method's redirect handles it, it advances the
 * shared GradientPresets and redraws with refreshBackground(false).
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientPresets;

public final class StoryTextRecordClickListener implements OnClickListener {

    private final StoryTextRecordLayout layout;

    StoryTextRecordClickListener(StoryTextRecordLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false,
                190941);
        if (proxy.isSupported) {
            return;
        }
        // The click is reported even when the layout redirect takes over afterwards.
        ClickAgent.onClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, layout, StoryTextRecordLayout.patchRedirect, false,
                190954).isSupported) {
            // next acts on the process-wide GradientPresets instance, so the chosen preset
            // persists until ResetLayoutRunnable sets the index back to 0.
            GradientPresets.getInstance().next();
            layout.refreshBackground(false);
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
