package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.ss.android.ugc.aweme.shortvideo.SynthesisException;

/** Told on the main thread how far a synthesis has got (percent; finished once) or why it failed. */
public interface SynthesisListener {
    void onProgressUpdate(int progress, boolean finished);

    void onError(SynthesisException exception);
}
