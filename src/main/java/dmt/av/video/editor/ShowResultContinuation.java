/*
 * Bolts continuation that reacts to a Boolean preparation result for one PreprocessRequest. On
 * true it clears the request's preprocess result and publishes its AudioEffectParam through the
 * editor's liveData. On false it shows an error tip, but only if the param asks for one. The patch
 * hooks of both this class and VideoEditorBase are checked first.
 */
package dmt.av.video.editor;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.creativex.editor.AudioEffectParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.tools.view.widget.Tips;

import dmt.av.video.PreprocessRequest;

public final class ShowResultContinuation implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;
    private final PreprocessRequest request;

    ShowResultContinuation(VideoEditorBase editor, PreprocessRequest request) {
        this.editor = editor;
        this.request = request;
    }

    @Override
    public final Object then(Task task) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, redirect, false, 211759);
        if (result.isSupported) {
            return result.result;
        }
        VideoEditorBase editor = this.editor;
        PreprocessRequest request = this.request;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        PatchProxyResult editorResult = PatchProxy.proxy(new Object[]{request, task}, editor, editorRedirect, false, 211769);
        if (editorResult.isSupported) {
            return (Void) editorResult.result;
        }
        // The task result is unboxed directly, so it must be a non-null Boolean for either branch
        // to run.
        if (!(Boolean) task.getResult()) {
            // A failure with no param, or with showErrorToast false, shows nothing and falls
            // through to return null.
            if (request.audioEffectParam != null && request.audioEffectParam.getShowErrorToast()) {
                // The tip is built from the application context of the editor's context.
                Tips.of(editor.context.getApplicationContext(), 2131559486).show();
                return null;
            }
        } else {
            AudioEffectParam param = request.audioEffectParam;
            // A success without a param publishes nothing, so liveData keeps its previous value.
            if (param != null) {
                // The preprocess result is cleared before publishing, so observers receive the
                // param without it.
                param.setPreprocessResult(null);
                editor.liveData.setValue(param);
            }
        }
        return null;
    }
}
