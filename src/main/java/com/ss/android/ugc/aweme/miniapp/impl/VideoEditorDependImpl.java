/*
 * Adapts the host's video-editor interface onto the vesdk VEEditor. Every method first hands its
 * boxed arguments to the Robust PatchProxy. When the patch reports the call as supported, its
 * result is returned in place of the method body; otherwise the call is forwarded to the editor
 * field. Every method except initVesdk uses that field, so createVEEditor must run before them.
 * Compile wraps the caller's listener and tears the editor down when encoding ends.
 */
package com.ss.android.ugc.aweme.miniapp.impl;

import android.content.Context;
import android.os.Build;
import android.util.Size;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.miniapp_api.depend.IVideoEditorDepend;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEListener;
import com.ss.android.vesdk.VESDK;
import com.ss.android.vesdk.VEVideoEncodeSettings;

public final class VideoEditorDependImpl implements IVideoEditorDepend {

    /**
     * Static hook shared by every proxy call in this class; the inner compile listener keeps its
     * own separate instance field.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Assigned only in createVEEditor and read by every editor-forwarding method and by the
     * compile callbacks.
     */
    public VEEditor editor;

    @Override
    public final int addAudioTrack(String path, int start, int end, int startTime, int volume) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, start, end, startTime, volume}, this,
                patchRedirect,
                false, 139699);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Returns the editor's int code unchanged, so the caller interprets success or failure.
        return editor.addAudioTrack(path, start, end, startTime, volume, false);
    }

    @Override
    public final int addImageSticker(String path, float w, float h, float xPos, float yPos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, w, h, xPos, yPos}, this, patchRedirect,
                false, 139697);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return editor.addImageSticker(path, w, h, xPos, yPos);

    }

    @Override
    public final boolean cancel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 139700);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Stops the editor without destroying it and reports true regardless of the editor's
        // state.
        editor.stop();
        return true;
    }

    @Override
    public final boolean compile(String path, Size size, IVideoEditorListener videoListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, size, videoListener}, this, patchRedirect,
                false, 139695);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Below API 21 this returns false before touching the editor, which matches
        // android.util.Size only existing from that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        VEVideoEncodeSettings.a settingsBuilder = new VEVideoEncodeSettings.a(2);
        // With a null size no resolution is set, so the builder's own default applies.
        if (size != null) {
            settingsBuilder.a(size.getWidth(), size.getHeight());
        }
        VEVideoEncodeSettings settings = settingsBuilder.a();
        // The editor is released once compilation finishes or fails
        return editor.compile(path, null, settings, new VEListener.VEEditorCompileListener() {
            public ChangeQuickRedirect patchRedirect;

            @Override
            public final void onCompileDone() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                        139692);
                if (proxyResult.isSupported) {
                    return;
                }
                // The caller's listener is optional; a null listener still lets the editor be
                // destroyed.
                if (videoListener != null) {
                    videoListener.onCompileDone();
                }
                // Destroying after notifying keeps the editor alive while the listener's done
                // callback runs.
                editor.destroy();
            }

            @Override
            public final void onCompileError(int errorCode, int extra, float value, String message) {
                PatchProxyResult proxyResult = PatchProxy
                        .proxy(new Object[]{errorCode, extra, value, message}, this, patchRedirect, false, 139694);
                if (proxyResult.isSupported) {
                    return;
                }
                if (videoListener != null) {
                    videoListener.onCompileError(errorCode, extra, value, message);
                }
                // Errors also end the editor's life, so a retry needs a new createVEEditor and
                // initVideoEditor before compiling again.
                editor.destroy();
            }

            @Override
            public final void onCompileProgress(float progress) {
                PatchProxyResult proxyResult = PatchProxy
                        .proxy(new Object[]{progress}, this, patchRedirect, false, 139693);
                if (proxyResult.isSupported) {
                    return;
                }
                if (videoListener != null) {
                    // Progress is forwarded as onProgress and never destroys the editor, since
                    // compilation is still running.
                    videoListener.onProgress(progress);
                }
            }
        });

    }

    @Override
    public final void createVEEditor(String licensePath) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{licensePath}, this, patchRedirect, false, 139703);
        if (proxyResult.isSupported) {
            return;
        }
        // Each call builds a fresh VEEditor and points the field at it; the previous instance is
        // not destroyed here.
        editor = new VEEditor(licensePath);
    }

    @Override
    public final void destroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 139702);
        if (proxyResult.isSupported) {
            return;
        }
        editor.destroy();
    }

    @Override
    public final void initVesdk(Context context, String licensePath) {
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{context, licensePath}, this, patchRedirect, false, 139696);
        if (proxyResult.isSupported) {
            return;
        }
        // Initializes the SDK globally and does not touch the editor field, so it can run before
        // createVEEditor.
        VESDK.init(context, licensePath);
    }

    @Override
    public final int initVideoEditor(final String[] srcList, int[] highPos, int[] lowPos, String[] displayRatioList,
            float[] scaleList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srcList, highPos, lowPos, displayRatioList,
                        scaleList}, this, patchRedirect, false,
                139701);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Only sources, the two position arrays, display ratios and scales are passed; the
        // remaining parameters are null and output keeps the original ratio.
        return editor.init2(srcList, highPos, lowPos, displayRatioList, null, null, null, scaleList, null, null,
                VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);

    }

    @Override
    public final int prepare() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 139698);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Returns the editor's prepare code directly, with no check of earlier initialization.
        return editor.prepare();
    }
}
