package com.ss.android.ugc.veadapter;

import com.ss.android.vesdk.VEListener;

/**
 * Hands the editor's first drawn frame on to the template player's {@link FirstFrameListener}.
 */
public class EditorFirstFrameForwarder implements VEListener.VEFirstFrameListener {
    private final VEEditorAdapter adapter;
    private final FirstFrameListener listener;

    public EditorFirstFrameForwarder(VEEditorAdapter adapter, FirstFrameListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onRendered() {
        if (!adapter.isReleased()) {
            listener.onRendered();
        }
    }
}
