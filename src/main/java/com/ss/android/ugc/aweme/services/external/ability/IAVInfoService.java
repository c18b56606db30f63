package com.ss.android.ugc.aweme.services.external.ability;

import java.nio.ByteBuffer;

/**
 * Media information that the tools give to the rest of the app; results come back through the
 * callbacks below.
 */
public interface IAVInfoService {

    /** Receives the result of an information request (a duration, a list, a bitmap...). */
    interface IGetInfoCallback {
        void finish(Object result);
    }

    /** Decides, by index, whether an entry of a media list is kept. */
    interface IFilterMedia {
        boolean filter(int index);
    }

    /** Receives decoded frames; returns whether it wants more. */
    interface VEFrameAvailableListener {
        boolean processFrame(ByteBuffer frame, int width, int height, int pts);
    }
}
