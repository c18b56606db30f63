package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Whether the author of the feed's top-view aweme is live now; status code 0 is a good answer.
 */
public class TopViewLiveInfo extends BaseResponse {
    @SerializedName("aweme_id")
    public String awemeId;
    @SerializedName("is_living")
    public boolean isLiving;

    public int getStatusCode() {
        return this.status_code;
    }
}
