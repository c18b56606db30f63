/*
 * Sets up the underlying VE editor from EditorParams, choosing one of three paths in order: a
 * saved editor model, trimmed clips with per-clip rotation, or plain video and audio paths. The
 * base initEditor always runs first. Each path then makes exactly one veEditor init call and
 * returns its code unchanged, so the first matching condition decides how the editor is built.
 */
package dmt.av.video.editor;

import android.content.Context;
import android.view.SurfaceView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.editor.EditorParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.editor.InitVEEditorParams;
import com.ss.android.ugc.asve.editor.VideoEditorParams;
import com.ss.android.vesdk.ROTATE_DEGREE;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.ugc.tools.utils.ErrorLogger;

import java.util.concurrent.ScheduledExecutorService;

public class DefaultVideoEditor extends VideoEditorBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultVideoEditor(ErrorLogger errorLogger, ScheduledExecutorService thread) {
        super(errorLogger, thread);
    }

    @Override
    public final int initEditor(Context context, EditorParams params, SurfaceView surfaceView, LifecycleOwner lifecycleOwner) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, params, surfaceView, lifecycleOwner}, this,
                redirect, false, 211811);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The base setup runs before any branch, and its return value is discarded; only the
        // veEditor init code below is returned.
        super.initEditor(context, params, surfaceView, lifecycleOwner);
        // The model path needs both a positive editor handler and a non-null model. A handler of 0
        // or a null model falls through to the trim check, even if a model is present.
        if (params.getEditorHandler() > 0L && params.getEditorModel() != null) {
            InitVEEditorParams initParams = new InitVEEditorParams(params.getEditorModel(), params.getTimelineParams());
            // The init code is captured before logging so the log line does not change what is
            // returned.
            final int res = veEditor.initWithModel(initParams);
            logger.log("initVEEditor with editorModel");
            return res;
        } else if (params.getVTrimIn() != null && params.getVTrimOut() != null) {
            ROTATE_DEGREE[] rotates = null;
            // A null rotate array leaves rotates null, so no rotation array reaches the params.
            if (params.getRotateArray() != null) {
                rotates = new ROTATE_DEGREE[params.getRotateArray().length];
                for (int index = 0; index < rotates.length; index++) {
                    ROTATE_DEGREE degree;
                    int rotate = params.getRotateArray()[index];
                    // Only the exact values 90, 180 and 270 map to rotations; 0, -90, 360 and
                    // everything else become ROTATE_NONE. For example, [0, 90, 450] becomes [NONE,
                    // ROTATE_90, NONE].
                    switch (rotate) {
                        case 90:
                            degree = ROTATE_DEGREE.ROTATE_90;
                            break;
                        case 180:
                            degree = ROTATE_DEGREE.ROTATE_180;
                            break;
                        case 270:
                            degree = ROTATE_DEGREE.ROTATE_270;
                            break;
                        default:
                            degree = ROTATE_DEGREE.ROTATE_NONE;
                            break;
                    }
                    rotates[index] = degree;
                }
            }
            VideoEditorParams veVideoUtilParams = new VideoEditorParams(params.getVideoPaths());
            veVideoUtilParams.trimIn = params.getVTrimIn();
            veVideoUtilParams.trimOut = params.getVTrimOut();
            veVideoUtilParams.audioPaths = params.getAudioPaths();
            veVideoUtilParams.speedArray = params.getSpeedArray();
            veVideoUtilParams.rotateArray = rotates;
            // The output keeps the source aspect ratio on this path as on the fallback.
            veVideoUtilParams.setVideoRatio(VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);
            return veEditor.initWithParams(veVideoUtilParams);
        }
        // Fallback when neither the model nor both trims are present. Only video paths, audio
        // paths and the original ratio are set, so speed and rotate arrays are not applied.
        VideoEditorParams videoEditorParams = new VideoEditorParams(params.getVideoPaths());
        videoEditorParams.setVideoRatio(VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);
        videoEditorParams.audioPaths = params.getAudioPaths();
        return veEditor.initWithParams(videoEditorParams);
    }
}
