package com.ss.android.ugc.aweme.port.in;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation;

import java.util.LinkedHashMap;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Asks the server for a video's creation: how to upload it (the upload auth-key config), with the
 * upload's parameters as form fields, under the url prefix given (null: the network's own host).
 */
public final class VideoCreationApi {

    interface Api {
        @FormUrlEncoded
        @POST("/aweme/v1/upload/authkey/")
        Single<LocalVideoCreation> getUploadAuthKeyConfig(@FieldMap LinkedHashMap<String, String> map);
    }

    public ListenableFuture<LocalVideoCreation> create(String urlPrefix, LinkedHashMap<String, String> params) {
        SettableFuture<LocalVideoCreation> future = SettableFuture.create();
        AppServices.get().getNetworkService().retrofitCreate(urlPrefix, Api.class)
                .getUploadAuthKeyConfig(params)
                .subscribeOn(Schedulers.io())
                .subscribe(future::set, future::setException);
        return future;
    }
}
