package com.ss.android.ugc.aweme.framework.services;

import retrofit2.Retrofit;

/**
 * Makes the Retrofit that a server API is created from.
 */
public interface IRetrofitService {
    Retrofit createNewRetrofit(String baseUrl);
}
