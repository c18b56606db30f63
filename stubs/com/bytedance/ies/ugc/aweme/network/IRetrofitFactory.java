// Stand-in for com.bytedance.ies.ugc.aweme.network: builders of IRetrofit for a base URL.
package com.bytedance.ies.ugc.aweme.network;

public interface IRetrofitFactory {
    Builder createBuilder(String baseUrl);

    interface Builder {
        IRetrofit build();
    }
}
