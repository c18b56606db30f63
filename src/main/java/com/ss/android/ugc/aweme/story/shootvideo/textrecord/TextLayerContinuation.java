/*
 * Hands a finished save task back to TextBackgroundExporter.onSaveFinished, together with the
 * loading dialog and output file path captured at construction. then returns whatever
 * onSaveFinished returns, unless the continuation's redirect answers first. Any exception it
 * throws propagates into the bolts Task chain and faults the resulting task.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;

public final class TextLayerContinuation implements Continuation {

    private final TextBackgroundExporter owner;
    private final LoadingDialog view;
    private final String filePath;

    TextLayerContinuation(TextBackgroundExporter owner, LoadingDialog view, String filePath) {
        this.owner = owner;
        this.view = view;
        this.filePath = filePath;
    }

    public final Object then(Task task) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, patchRedirect, false,
                190914);
        return proxy.isSupported ? proxy.result : owner.onSaveFinished(view, filePath, task);
    }

    public static ChangeQuickRedirect patchRedirect;
}
