// Stand-in for com.bytedance.ies.ugc.aweme.network: makes API objects from annotated interfaces.
package com.bytedance.ies.ugc.aweme.network;

public interface IRetrofit {
    <T> T create(Class<T> service);
}
