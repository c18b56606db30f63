/*
 * Turns a Guava future into LiveData holding an MvpResult. asLiveData makes an empty
 * MutableLiveData, registers a LiveDataCallback on the future and returns the live data at once.
 * The callback runs on MainThreadExecutor: success wraps the result in the SUCCESS state, failure
 * wraps the throwable in the ERROR state. Each call gets its own live data, which is set once,
 * when the future completes.
 */
package com.ss.android.ugc.aweme.face2face.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.account.base.MainThreadExecutor;
import com.ss.android.ugc.aweme.mvp.model.MvpResult;
import com.google.common.util.concurrent.FutureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.mvp.model.MvpResult.ResultState;

/**
 * The face-to-face screens' network requests: each request's outcome arrives as live data.
 */
public class Face2FaceCommonNetViewModel extends ViewModel {

    /** The future's result (or error) as an MvpResult, set on the main thread once it completes. */
    public LiveData<MvpResult> asLiveData(ListenableFuture<?> future) {
        // Has no value until the future completes, so observers hear nothing before then.
        MutableLiveData<MvpResult> liveData = new MutableLiveData<>();
        // The main-thread executor is needed because setValue must be called on the main thread.
        Futures.addCallback(future, new LiveDataCallback(this, liveData), MainThreadExecutor.INSTANCE);
        return liveData;
    }

    static final class LiveDataCallback implements FutureCallback {
        public static ChangeQuickRedirect patchRedirect;
        final MutableLiveData liveData;
        final Face2FaceCommonNetViewModel viewModel;

        LiveDataCallback(Face2FaceCommonNetViewModel viewModel, MutableLiveData liveData) {
            this.viewModel = viewModel;
            this.liveData = liveData;
        }

        public final void onSuccess(Object result) {
            // When the patch proxy reports the call as supported, the patch handles it and the
            // live data stays unset.
            if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 95233).isSupported) {
                this.liveData.setValue(MvpResult.of(ResultState.SUCCESS, result));
            }
        }

        public final void onFailure(Throwable t) {
            if (!PatchProxy.proxy(new Object[]{t}, this, patchRedirect, false, 95234).isSupported) {
                this.liveData.setValue(MvpResult.of(ResultState.ERROR, t));
            }
        }
    }
}
