/*
 * Declares how to register a callback whose single onComplete method reports completion.
 */
package com.ss.android.ugc.aweme.live;

public interface LiveEventListener {

    void register(Callback callback);

    interface Callback {

        void onComplete();

    }
}
