/*
 * Builds, once when the class loads, a shared Retrofit client for one GET endpoint whose response
 * carries a can_be_live_podcast flag. The client's base URL is the AV API's URL prefix, and getApi
 * hands out that same instance to every caller.
 */
package com.ss.android.ugc.aweme.tools.live;

import bolts.Task;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.services.RetrofitService;
import com.ss.android.ugc.aweme.shortvideo.AVApiImpl;
import com.ss.android.ugc.aweme.tools.AVApi;

import retrofit2.http.GET;

public final class LiveSettingApi {
    public static API getApi() {
        return api;
    }

    /**
     * Assigned only by the static block below, so getApi returns the same client on every call.
     */
    private static API api;

    public final class LivePodCastResponse extends BaseResponse {
        @SerializedName("can_be_live_podcast")
        public boolean canBeLivePodcast;
    }

    public interface API {
        @GET("/aweme/v1/live/podcast/")
        Task<LivePodCastResponse> getLivePodCast();
    }

    static {
        AVApi avApi = (AVApi) AVApiImpl.createAVApibyMonsterPlugin(false);

        api = ((IRetrofitService) RetrofitService.createIRetrofitServicebyMonsterPlugin(false))
                .createNewRetrofit(avApi.getAPI_URL_PREFIX_SI()).create(API.class);
    }
}
