package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

/**
 * Publishes a story photo: uploads the saved image (the result's outputFile) the way
 * MovieSynthesizer uploads a video, completing with the creation once it is up.
 */
public class PhotoSynthesizer {
    public static ChangeQuickRedirect changeRedirect;

    public ListenableFuture<VideoCreation> synthesize(Object extra, VideoCreation creation, SynthetiseResult synthResult) {
        return MovieSynthesizer.upload(synthResult == null ? null : synthResult.outputFile, creation);
    }
}
