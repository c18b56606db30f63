package com.ss.android.ugc.aweme.face2face.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.mvp.model.MvpResult;
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState;

/**
 * Writes the future's outcome into the captured live data as an MvpResult, carrying the result on
 * success and the throwable on error.
 */
public final class Face2FaceCommonNetViewModel$1 implements FutureCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MutableLiveData $liveData;
    final Face2FaceCommonNetViewModel this$0;

    Face2FaceCommonNetViewModel$1(Face2FaceCommonNetViewModel face2FaceCommonNetViewModel, MutableLiveData mutableLiveData) {
        this.this$0 = face2FaceCommonNetViewModel;
        this.$liveData = mutableLiveData;
    }

    /**
     * LiveData.setValue must run on the main thread, so this callback has to be delivered there.
     */
    public final void onSuccess(Object result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 95233).isSupported) {
            this.$liveData.setValue(MvpResult.of(ResultState.SUCCESS, result));
        }
    }

    public final void onFailure(Throwable t) {
        if (!PatchProxy.proxy(new Object[]{t}, this, patchRedirect, false, 95234).isSupported) {
            this.$liveData.setValue(MvpResult.of(ResultState.ERROR, t));
        }
    }
}
