package com.ss.android.ugc.aweme.face2face.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.account.base.MainThreadExecutor;
import com.ss.android.ugc.aweme.mvp.model.MvpResult;

/**
 * The face-to-face screens' network requests: each request's outcome arrives as live data.
 */
public class Face2FaceCommonNetViewModel extends ViewModel {

    /** The future's result (or error) as an MvpResult, set on the main thread once it completes. */
    public LiveData<MvpResult> asLiveData(ListenableFuture<?> future) {
        MutableLiveData<MvpResult> liveData = new MutableLiveData<>();
        Futures.addCallback(future, new Face2FaceCommonNetViewModel$1(this, liveData), MainThreadExecutor.INSTANCE);
        return liveData;
    }
}
