/*
 * Wraps a CameraHost in a single final field so it can be passed around and read as one holder
 * object.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.ui.component.camera.CameraHost;

public final class CameraHostHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CameraHost host;

    public CameraHostHolder(CameraHost host2) {
        this.host = host2;
    }
}
