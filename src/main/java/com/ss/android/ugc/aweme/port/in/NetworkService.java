package com.ss.android.ugc.aweme.port.in;

import com.bytedance.ies.ugc.aweme.network.IRetrofit;
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.common.download.EventRecorder;
import com.ss.android.ugc.aweme.common.download.FileDownloadCallback;
import com.ss.android.ugc.aweme.services.download.AVDownloadServiceImpl;

import okhttp3.HttpUrl;

/**
 * The tools' network: server APIs made with Retrofit, and file downloads. There is no server
 * here, so every API goes to the host of the network's base URL setting ("network.base_url", this
 * machine unless it is set), keeping the path that the caller's url prefix names.
 */
public class NetworkService implements EventRecorder {
    public static final String API_HOST_SETTING = RetrofitFactory.BASE_URL_SETTING;
    public static final String DEFAULT_API_HOST = "http://127.0.0.1:8080/";

    private final EventRecorder downloader = new AVDownloadServiceImpl();

    static HttpUrl baseUrl(String urlPrefix) {
        HttpUrl host = HttpUrl.get(System.getProperty(API_HOST_SETTING, DEFAULT_API_HOST));
        HttpUrl prefix = urlPrefix == null ? null : HttpUrl.parse(urlPrefix);
        String path = prefix == null ? host.encodedPath() : prefix.encodedPath();
        return host.newBuilder().encodedPath(path.endsWith("/") ? path : path + "/").build();
    }

    /** The Gson that reads the APIs' JSON: a plain one, as the Retrofit factory's. */
    public com.google.gson.Gson getRetrofitFactoryGson() {
        return AppServices.get().getGson();
    }

    public <T> T retrofitCreate(String urlPrefix, Class<T> api) {
        return createRetrofit(urlPrefix).create(api);
    }

    /** A Retrofit for the APIs under the url prefix, sent to the host of the setting by the network's factory. */
    public IRetrofit createRetrofit(String urlPrefix) {
        return ((IRetrofitFactory) RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false)).createBuilder(baseUrl(urlPrefix).toString()).build();
    }

    @Override
    public void downloadFile(String url, String filePath, String fileName, FileDownloadCallback listener) {
        downloader.downloadFile(url, filePath, fileName, listener);
    }
}
