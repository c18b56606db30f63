package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.property.TTNetExternNetInfo;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;
import com.ss.ttuploader.TTVideoUploader;

import java.util.UUID;

/**
 * Uploads synthesized videos with the upload service. Each upload is a {@link VideoUploadTask}: it
 * starts at once, tells its progress and ends with the uploaded video's creation. The video and
 * upload types go with each of the uploader's event logs.
 */
public class VideoUploader {
    public static ChangeQuickRedirect patchRedirect;
    /** The upload service's uploader of the current upload. */
    TTVideoUploader ttUploader;
    /** Encrypts the file before the upload when positive; 0 uploads it as it is. */
    int preUploadEncryptionMode;
    /** Lets an encrypted upload merge its parts. */
    boolean mergeUploadEnabled;
    final int videoType;
    final int uploadType;

    public VideoUploader(int videoType, int uploadType) {
        this.videoType = videoType;
        this.uploadType = uploadType;
    }

    /**
     * Uploads the synthesized video with the upload configuration of the server's creation, under a
     * new trace id, with the cover at the video's start.
     */
    public ListenableFuture<VideoCreation> upload(Object egg, VideoCreation creation, SynthetiseResult result) {
        LocalVideoCreation localCreation = (LocalVideoCreation) creation;
        return new VideoUploadTask(this, "upload", localCreation, localCreation.uploadVideoConfig,
                TTNetExternNetInfo.getValue(), UUID.randomUUID().toString(), 0f, result.outputFile);
    }
}
