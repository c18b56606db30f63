package com.ss.android.ugc.aweme.detail.model;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * The answer of the batch video detail request (VideoApi / StoreApi.getVideosDetail).
 */
public class BatchDetailList extends BaseResponse {
}
