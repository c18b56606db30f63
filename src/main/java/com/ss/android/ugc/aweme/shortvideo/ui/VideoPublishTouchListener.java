/*
 * Touch listener that forwards each touch to EditTouchUtils.handleTouch with the fragment's
 * activity and then returns false, so the event is not consumed and the view still handles it. A
 * patch at either of the two hooks can supply a different Boolean instead.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.edit.EditTouchUtils;

public final class VideoPublishTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    VideoPublishTouchListener(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 181427);
        Object value;
        if (result.isSupported) {
            value = result.result;
        } else {
            VideoPublishFragment fragment = this.fragment;
            // The fragment's touch handler has its own hot-patch hook
            PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[]{view, motionEvent}, fragment, VideoPublishFragment.patchRedirect, false, 181568);
            if (!fragmentResult.isSupported) {
                // handleTouch gets only the activity, not the view or the event, so every touch
                // action leads to the same call.
                EditTouchUtils.handleTouch(fragment.getActivity());
                return false;
            }
            value = fragmentResult.result;
        }
        // A patch result is unboxed here, so it must be a non-null Boolean; the unpatched path has
        // already returned false above.
        return (Boolean) value;
    }
}
