/*
 * A subscriber that sets the given listener's ready flag each time it receives an item.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import com.ss.android.ugc.aweme.shortvideo.cut.model.CutResult;

import io.reactivex.functions.Consumer;

/** Marks the cover selection ready once the cut's frame has arrived. */
public final class CoverResultConsumer implements Consumer<Object> {
    private final CoverSelectionListener listener;
    private final CutResult result;

    CoverResultConsumer(CoverSelectionListener listener, CutResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void accept(Object pair) {
        // The item itself is not read, and nothing here sets ready back to false.
        listener.ready = true;
    }
}
