/*
 * Extracts preview frames for each video segment of an edit, adds the saved image files to the
 * frames model, and then reports to a listener. startWithListener runs the base setup and, when
 * canExtract allows, runs extractFrames on a Bolts background task. UploadFrameCompletion then
 * calls finishUpload, which tells the listener whether the task ended without fault or
 * cancellation, marks completion and calls startExtract. extractFrames gets the timestamps for
 * each segment from computeFrameTimes, which also rewrites the frameCount field. Most methods
 * first check a Robust patch redirect.
 */
package com.ss.android.ugc.aweme.tools.extract;

import android.app.Application;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.vesdk.VEUtils;

import java.io.File;
import java.util.List;

public final class UploadFrameExtractor extends ExtractTaskBase {
    public static ChangeQuickRedirect redirect;
    /**
     * Set by computeFrameTimes to the number of timestamps for the segment it last processed, and
     * overwritten for each segment.
     */
    private int frameCount;
    /**
     * When this is null, extractFrames skips all work; getSegments reads videoList from it
     * directly.
     */
    private EditPreviewInfo editInfo;

    public UploadFrameExtractor(Application application, EditPreviewInfo editPreviewInfo) {
        super(application);
        this.editInfo = editPreviewInfo;
    }

    // One frame timestamp every 500 ms, over the cut range if present, else the whole video.
    private int[] computeFrameTimes(EditVideoSegment editVideoSegment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editVideoSegment}, this, redirect, false, 194596);
        if (result.isSupported) {
            return (int[]) result.result;
        } else if (editVideoSegment.videoCutInfo != null) {
            VideoCutInfo videoCutInfo = editVideoSegment.videoCutInfo;
            this.frameCount = ((int) (videoCutInfo.getEnd() - videoCutInfo.getStart())) / 500;
            int[] frameTimes = new int[this.frameCount];
            for (int i = 0; i < this.frameCount; i++) {
                frameTimes[i] = (int) (videoCutInfo.getStart() + ((long) (i * 500)));
            }
            return frameTimes;
        } else {
            // Example: a 2300 ms video gives 4 frames, at 0, 500, 1000 and 1500 ms, while a video
            // under 500 ms gives an empty array.
            this.frameCount = (int) (editVideoSegment.videoFileInfo.getDuration() / 500);
            int[] frameTimes = new int[this.frameCount];
            for (int i = 0; i < this.frameCount; i++) {
                frameTimes[i] = i * 500;
            }
            return frameTimes;
        }
    }

    final Void extractFrames() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 194593);
        if (result.isSupported) {
            return (Void) result.result;
        }
        if (this.editInfo != null) {
            // An empty segment list returns before any frames are written or files are listed.
            if (this.editInfo.videoList.isEmpty()) {
                return null;
            }
            String dirPath = ExtractPaths.framesDir;
            // Adds a trailing separator so outputDir ends with one before it is handed to
            // saveVideoFrames as the output directory.
            if (!dirPath.endsWith(File.separator)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(dirPath);
                stringBuilder.append(File.separator);
                dirPath = stringBuilder.toString();
            }
            String outputDir = dirPath;
            int i = 0;
            for (EditVideoSegment editVideoSegment : this.editInfo.videoList) {
                // The segment index i is prefixed to the name, so files from different segments
                // get distinct names in the same directory.
                VEUtils.saveVideoFrames(editVideoSegment.videoPath, computeFrameTimes(editVideoSegment), ExtractFrameConfig.frameSizes[0], -1, false, outputDir, i + "extract_frame", 1);
                i++;
            }
            // Every file the directory holds at this point is added, in the order listFiles
            // returns them, which Java does not guarantee.
            File[] frameFiles = new File(outputDir).listFiles();
            // listFiles returns null when the path is not a readable directory; then nothing is
            // added.
            if (frameFiles != null && frameFiles.length > 0) {
                for (File frameFile : frameFiles) {
                    // Each path goes into the last segment of the frames model, whichever segment
                    // produced it.
                    this.framesModel.addFrameAtLastSegment(frameFile.getAbsolutePath());
                }
            }
        }
        return null;
    }

    final Object finishUpload(FrameExtractContract.ResultListener resultListener, Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resultListener, task}, this, redirect, false, 194598);
        if (result.isSupported) {
            return result.result;
        }
        // Success means the task neither faulted nor was cancelled, so an exception thrown by
        // extractFrames faults the task and reports false.
        resultListener.onResult(!task.isFaulted() && !task.isCancelled());
        // Completion is reported as true whatever the listener was told, and startExtract runs
        // afterwards in either case.
        notifyComplete(true);
        startExtract();
        return null;
    }

    @Override
    public final String getTag() {
        // This fixed tag is returned without any patch check.
        return "extract_upload";
    }

    @Override
    final List<ExtractSegment> getSegments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 194594);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Segments are converted straight from the edit info's video list.
        return ExtractSegmentUtils.fromEditSegments(this.editInfo.videoList);
    }

    @Override
    public final void startExtract() {
        // Delegates to the base start only when no patch handles this call.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 194597).isSupported) {
            super.startExtract();
        }
    }

    @Override
    public final void startWithListener(FrameExtractContract.ResultListener resultListener) {
        if (PatchProxy.proxy(new Object[]{resultListener}, this, redirect, false, 194595).isSupported) {
            return;
        }
        super.startWithListener(resultListener);
        // When canExtract is false, nothing is submitted and the listener is never called from
        // here.
        if (canExtract()) {
            // continueWith runs the continuation for every outcome, so finishUpload runs even
            // after a fault or cancellation.
            Task.callInBackground(new UploadFrameTask(this)).continueWith(new UploadFrameCompletion(this, resultListener));
        }
    }
}
