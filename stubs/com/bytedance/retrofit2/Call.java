// Stand-in for com.bytedance.retrofit2 (an HTTP client in the shape of Retrofit): one request,
// run when executed; answers the body parsed from JSON, or throws on a failed response.
package com.bytedance.retrofit2;

public interface Call<T> {
    T execute() throws Exception;
}
