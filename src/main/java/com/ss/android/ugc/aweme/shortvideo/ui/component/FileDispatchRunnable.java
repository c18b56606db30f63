/*
 * Runnable that carries a file and an int type to CameraLogicComponent.handleFileResult, so the
 * call can be posted and run later. All three values are captured in the constructor and never
 * reassigned. Two PatchProxy checks, one for the runnable and one for the component, can each skip
 * the call.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class FileDispatchRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final CameraLogicComponent component;
    private final File file;
    private final int type;

    FileDispatchRunnable(CameraLogicComponent cameraLogicComponent, File file, int type) {
        this.component = cameraLogicComponent;
        this.file = file;
        this.type = type;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 181851).isSupported) {
            CameraLogicComponent cameraLogicComponent = this.component;
            File file = this.file;
            int type = this.type;
            ChangeQuickRedirect changeQuickRedirect = CameraLogicComponent.patchRedirect;
            if (!PatchProxy.proxy(new Object[]{file, Integer.valueOf(type)}, cameraLogicComponent, changeQuickRedirect, false, 181965).isSupported) {
                cameraLogicComponent.handleFileResult(file, type);
            }
        }
    }
}
