/*
 * A contract for a frame extractor: bind a model, start with a result listener, report completion
 * and begin extracting, on top of the view calls it extends.
 */
package com.ss.android.ugc.aweme.tools.extract;

import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

public interface FrameExtractContract extends FrameExtractView {

    public interface ResultListener {
        void onResult(boolean completed);
    }

    void startWithListener(ResultListener resultListener);

    void bindModel(ExtractFramesModel extractFramesModel);

    String getTag();

    void notifyComplete(boolean completed);

    void startExtract();
}
