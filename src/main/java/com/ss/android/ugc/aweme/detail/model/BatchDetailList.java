package com.ss.android.ugc.aweme.detail.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * The answer of the batch video detail request (VideoApi / StoreApi.getVideosDetail): the videos
 * asked for.
 */
public class BatchDetailList extends BaseResponse {
    @SerializedName("aweme_list")
    private List<Aweme> awemes;

    public List<Aweme> getAwemes() {
        return awemes;
    }
}
