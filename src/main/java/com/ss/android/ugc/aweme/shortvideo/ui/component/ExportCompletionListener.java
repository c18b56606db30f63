/*
 * VE SDK result listener that binds a list of paths and an output file when it is built. When the
 * result arrives, it passes both, together with the integer result code, to the component's
 * export-complete handler.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.vesdk.VEListener;

import java.io.File;
import java.util.List;

public final class ExportCompletionListener implements VEListener.ResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CameraLogicComponent component;
    private final List paths;
    private final File outputFile;

    ExportCompletionListener(CameraLogicComponent cameraLogicComponent, List list, File file) {
        this.component = cameraLogicComponent;
        this.paths = list;
        this.outputFile = file;
    }

    @Override
    public final void onResult(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 181858).isSupported) {
            return;
        }
        // The code is forwarded as it is, so telling success from failure is left to the
        // component.
        this.component.onExportComplete(this.paths, this.outputFile, i);
    }
}
