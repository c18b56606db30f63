package com.ss.android.ugc.aweme.framework.services;

import com.bytedance.ies.ugc.aweme.network.IRetrofit;

/**
 * Makes the Retrofit that a server API is created from.
 */
public interface IRetrofitService {
    IRetrofit createNewRetrofit(String baseUrl);
}
