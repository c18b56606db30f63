package com.ss.android.ugc.aweme.tools.extract.upload;

import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

/**
 * One video's frames waiting for upload: the video and its cover, the frames taken from it and when
 * it was queued. What the two strings carry is a guess (the post's id and extra data the upload
 * sends along); the only caller queues them empty.
 */
public class UploadTask {
    public final String videoPath;
    public final String coverPath;
    public final String awemeId;
    public final String extra;
    public final ExtractFramesModel framesModel;
    public final long timestamp;

    public UploadTask(String videoPath, String coverPath, String awemeId, String extra, ExtractFramesModel framesModel, long timestamp) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        this.awemeId = awemeId;
        this.extra = extra;
        this.framesModel = framesModel;
        this.timestamp = timestamp;
    }
}
