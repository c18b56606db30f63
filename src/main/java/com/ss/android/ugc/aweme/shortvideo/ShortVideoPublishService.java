package com.ss.android.ugc.aweme.shortvideo;

import android.content.Context;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;
import com.ss.android.ugc.tools.utils.ErrorLogger;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEListener;
import com.ss.android.vesdk.VEVideoEncodeSettings;

import java.io.File;

import dmt.av.video.editor.DefaultVideoEditor;

/**
 * The publish of a shoot's video, a photo movie or a photo: the edit's clips (a movie's pictures)
 * are compiled on the video engine into one video (a reviewed video, with no clips to edit, is its
 * own video; a photo is its own file), which goes up through the uploader (VideoUploader). The
 * upload's outcome comes back to it through its UploadCallback; the task ends once the video is
 * up, and an error ends the publish task under way (PublishManager's current task).
 */
public class ShortVideoPublishService {
    /** The error the publish last ended with; null while none. */
    public volatile Throwable error;

    /** Publishes the session's edit as task; the compiled video is written under the app's cache. */
    public void publish(Context context, EditSession session, PublishManager.Task task) {
        if (session.getVideoPaths().length == 0) {
            upload(session, session.videoPath, task);
            return;
        }
        DefaultVideoEditor editor = new DefaultVideoEditor(ErrorLogger.ANDROID_LOG, null);
        editor.initEditor(context, session, null, null);
        compileAndUpload(editor.getEditor().getVeEditor(), session, newOutput(context), task);
    }

    /**
     * Publishes the photo movie as task: its pictures, each shown for its photo time, and its music
     * are compiled on the video engine into the movie's output video, which is uploaded.
     */
    public void publish(Context context, PhotoMovieContext movie, PublishManager.Task task) {
        File output = newOutput(context);
        movie.mOutputVideoPath = output.getPath();
        VEEditor engine = new VEEditor(output.getParent());
        int[] trimIns = new int[movie.getImageCount()];
        int[] trimOuts = new int[movie.getImageCount()];
        java.util.Arrays.fill(trimOuts, movie.photoTime);
        engine.init2(movie.mImageList.toArray(new String[0]), trimIns, trimOuts, null,
                movie.mMusicPath == null ? null : new String[]{movie.mMusicPath}, null, null, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);
        compileAndUpload(engine, movie, output, task);
    }

    private static File newOutput(Context context) {
        File dir = new File(context.getCacheDir(), "publish");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".mp4");
    }

    /** Compiles the engine's timeline into output, then uploads it; a failed compile ends the publish. */
    private void compileAndUpload(final VEEditor engine, final Object args, final File output, final PublishManager.Task task) {
        boolean started = engine.compile(output.getPath(), null, new VEVideoEncodeSettings.a(2).a(),
                new VEListener.VEEditorCompileListener() {
                    @Override
                    public void onCompileDone() {
                        engine.destroy();
                        upload(args, output.getPath(), task);
                    }

                    @Override
                    public void onCompileError(int error, int ext, float f, String msg) {
                        engine.destroy();
                        onError(new SynthesisException(new IllegalStateException(msg)));
                    }

                    @Override
                    public void onCompileProgress(float progress) {
                    }
                });
        if (!started) {
            engine.destroy();
            onError(new SynthesisException(new IllegalStateException("nothing to compile")));
        }
    }

    /** Uploads the file at path (args: what it is made of) with the uploader's default configuration. */
    public void upload(Object args, String path, PublishManager.Task task) {
        LocalVideoCreation creation = new LocalVideoCreation();
        creation.uploadVideoConfig = new UploadVideoConfig();
        creation.uploadSettingConfig = new UploadSettingConfig();
        SynthetiseResult result = new SynthetiseResult();
        result.outputFile = path;
        ListenableFuture<VideoCreation> upload = (ListenableFuture<VideoCreation>)
                new UploadFutureSupplier(new VideoUploader(0, 0), args, creation, result).get();
        Futures.addCallback(upload, new FutureCallback<VideoCreation>() {
            @Override
            public void onSuccess(VideoCreation uploaded) {
                task.finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                new UploadFailureCallable(new UploadCallback(ShortVideoPublishService.this)).call();
            }
        }, MoreExecutors.directExecutor());
    }

    public void onError(Throwable throwable) {
        error = throwable;
        PublishManager.Task task = PublishManager.get().getCurrentTask();
        if (task != null) {
            task.finish();
        }
    }

    /** The upload's callback into the publish it belongs to. */
    public static final class UploadCallback {
        public static ChangeQuickRedirect patchRedirect;
        final ShortVideoPublishService publishService;

        public UploadCallback(ShortVideoPublishService publishService) {
            this.publishService = publishService;
        }
    }
}
