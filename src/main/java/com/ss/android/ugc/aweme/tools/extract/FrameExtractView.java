/*
 * The view-side calls an extractor uses: reach the frames model, set the video path, and show or
 * hide loading.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

public interface FrameExtractView {
    ExtractFramesModel getFramesModel();

    void hideLoading();

    void setVideoPath(String videoPath);

    void showLoading();
}
