package com.ss.android.ugc.aweme.services;

import com.bytedance.ies.ugc.aweme.network.IRetrofit;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * The app's Retrofit maker: each Retrofit comes from the app's network service, which sends it to
 * the host of its setting.
 */
public final class RetrofitService implements IRetrofitService {
    private static final RetrofitService INSTANCE = new RetrofitService();

    private RetrofitService() {
    }

    public static IRetrofitService createIRetrofitServicebyMonsterPlugin(boolean forceNew) {
        return INSTANCE;
    }

    @Override
    public IRetrofit createNewRetrofit(String baseUrl) {
        return AppServices.get().getNetworkService().createRetrofit(baseUrl);
    }
}
