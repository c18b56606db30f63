/*
 * Passes editor SDK callbacks on to the owning VideoEditor, which reacts to only one callback id.
 */
package dmt.av.video;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoCallbackListener implements com.ss.android.vesdk.VECallback {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoEditor owner;

    VideoCallbackListener(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void onCallback(int callbackId, int errorCode, float value, String info) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(callbackId), Integer.valueOf(errorCode), Float.valueOf(value), info}, this, patchRedirect, false, 211645).isSupported) {
            return;
        }
        VideoEditor videoEditor = this.owner;
        // A callback reaches onVideoEvent only when the editor's patch check does not take it, the
        // id is 4119 and the editor is not stopped. An errorCode of 1 gives true as the first
        // argument and any other code gives false. The second argument is always true.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(callbackId), Integer.valueOf(errorCode), Float.valueOf(value), info}, videoEditor, VideoEditor.patchRedirect, false, 211668).isSupported && callbackId == 4119 && !videoEditor.stopped) {
            videoEditor.onVideoEvent(errorCode == 1, true);
        }
    }
}
