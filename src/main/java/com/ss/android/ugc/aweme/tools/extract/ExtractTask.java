package com.ss.android.ugc.aweme.tools.extract;

import android.content.Context;

import bolts.Task;

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;

import java.util.List;

/**
 * Takes frames from the clips of an edit session (their cut ranges) in the background, then tells
 * the listener.
 */
public class ExtractTask extends ExtractTaskBase {
    private final List<ExtractSegment> segments;

    public ExtractTask(Context context, EditSession editSession) {
        this(context, editSession.previewInfo == null ? null : editSession.previewInfo.videoList);
        // The session keeps the model the frames go into: the upload reads them there.
        editSession.extractFramesModel = framesModel;
    }

    /** Takes frames from these clips (a cut-same edit's). */
    public ExtractTask(Context context, List<EditVideoSegment> clips) {
        super(context);
        this.segments = ExtractSegmentUtils.fromEditSegments(clips);
    }

    @Override
    public String getTag() {
        return "extract_edit";
    }

    @Override
    List<ExtractSegment> getSegments() {
        return segments;
    }

    @Override
    public void startWithListener(FrameExtractContract.ResultListener resultListener) {
        super.startWithListener(resultListener);
        if (canExtract()) {
            Task.callInBackground(new FrameFetchTask(this)).continueWith(new FrameFetchCompletion(this, resultListener));
        } else {
            notifyComplete(false);
            resultListener.onResult(false);
        }
    }

    /** Saves the frames of every segment, each under its index. */
    final Void fetchFrames() {
        List<ExtractSegment> segments = getSegments();
        for (int i = 0; i < segments.size(); i++) {
            saveFrames(segments.get(i), i + "extract_frame_", ExtractFrameConfig.frameSizes[0]);
        }
        return null;
    }

    final Object onFramesFetched(FrameExtractContract.ResultListener resultListener, Task task) {
        boolean ok = !task.isFaulted() && !task.isCancelled();
        notifyComplete(ok);
        resultListener.onResult(ok);
        return null;
    }
}
