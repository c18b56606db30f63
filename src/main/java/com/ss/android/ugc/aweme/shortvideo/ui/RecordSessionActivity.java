/*
 * Base activity for the shoot page. It reports the page name video_shoot_page and keeps a
 * recording flag that is true from onCreate until finish or onDestroy. Each lifecycle override
 * runs its body only when the patch proxy does not take the call.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptActivity;

public abstract class RecordSessionActivity extends BaseScreenAdaptActivity implements PageNameProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean recording;

    private void setRecording(boolean recording) {
        this.recording = recording;
    }

    @Override
    public final String getPageName() {
        return "video_shoot_page";
    }

    /**
     * False before onCreate runs and after finish or onDestroy. It changes only through this
     * class's private setter.
     */
    public final boolean isRecording() {
        return this.recording;
    }

    @Override
    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181198).isSupported) {
            setRecording(false);
            super.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The flag is set after super.onCreate, so it stays false while the base activity creates
        // itself.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 181196).isSupported) {
            super.onCreate(bundle);
            setRecording(true);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181197).isSupported) {
            setRecording(false);
            super.onDestroy();
        }
    }
}
