package com.ss.android.ugc.aweme.feed.api;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The requests of a feed page (IFeedViewHolder.getFeedApi): a digg of its video.
 */
public interface FeedApi {
    FeedApi API = ((IRetrofitFactory) RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false))
            .createBuilder("https://api.example/").build().create(FeedApi.class);

    /** Diggs (likes) the video (type 1), or takes the digg back (type 0). */
    @GET("/aweme/v1/aweme/digg/")
    Observable<BaseResponse> digg(@Query("aweme_id") String awemeId, @Query("type") int type);
}
