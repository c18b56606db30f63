// Stand-in for com.bytedance.ies.ugc.aweme.network: IRetrofit handed on to the served Square
// Retrofit and OkHttp, bodies read as JSON with Gson, results given as RxJava 2 Observables
// (or Single, Maybe, Completable, Flowable, or the plain Call). There is no server here: every
// request goes to the base URL of the setting "network.base_url" (a system property; by default
// this machine, http://127.0.0.1:8080/), whatever host the caller names; the caller's path and
// query are kept. Interfaces annotated with com.bytedance.retrofit2.http (GET, POST, Query) are
// served too, each method answering an Observable, a com.bytedance.retrofit2.Call or a bolts Task
// (run in the background).
package com.bytedance.ies.ugc.aweme.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RetrofitFactory implements IRetrofitFactory {
    public static final String BASE_URL_SETTING = "network.base_url";
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    private static final Gson GSON = new Gson();
    private final OkHttpClient client = new OkHttpClient();

    public static Object createIRetrofitFactorybyMonsterPlugin(boolean allowStub) {
        return INSTANCE;
    }

    /** The base URL of every request: the setting's, else this machine. */
    public static HttpUrl baseUrl() {
        return HttpUrl.get(System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:8080/"));
    }

    /** The caller's URL moved onto the base URL: its path and query kept, its host dropped. */
    static HttpUrl local(HttpUrl base, String url) {
        HttpUrl given = HttpUrl.parse(url);
        if (given == null) {
            given = HttpUrl.get("http://localhost/").resolve(url);
        }
        HttpUrl.Builder b = base.newBuilder().encodedPath(given.encodedPath());
        for (int i = 0; i < given.querySize(); i++) {
            b.addQueryParameter(given.queryParameterName(i), given.queryParameterValue(i));
        }
        return b.build();
    }

    @Override
    public Builder createBuilder(String baseUrl) {
        return () -> new IRetrofit() {
            @Override
            public <T> T create(Class<T> service) {
                // The caller's base URL keeps only its path and query and is moved onto the local
                // base here, so Retrofit is built on that base; Retrofit given the caller's base
                // URL directly would send requests to the caller's host.
                HttpUrl base = local(baseUrl(), baseUrl);
                for (Method m : service.getMethods()) {
                    if (m.isAnnotationPresent(com.bytedance.retrofit2.http.GET.class)
                            || m.isAnnotationPresent(com.bytedance.retrofit2.http.POST.class)) {
                        return ownService(service, base);
                    }
                }
                // Retrofit sends a request with an absolute address, such as one from @Url, to
                // that address's own host; this interceptor moves every such request back onto the
                // local base as well.
                OkHttpClient moved = client.newBuilder().addInterceptor(chain ->
                        chain.proceed(chain.request().newBuilder().url(local(baseUrl(), chain.request().url().toString())).build())).build();
                return new Retrofit.Builder().baseUrl(base).client(moved)
                        .addConverterFactory(new GsonBodies()).addCallAdapterFactory(new RxCalls()).build().create(service);
            }
        };
    }

    /** Reads response bodies as JSON of the declared type. */
    static final class GsonBodies extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    return GSON.fromJson(body.charStream(), type);
                } finally {
                    body.close();
                }
            };
        }
    }

    /** Runs a call when the RxJava 2 result is subscribed to; a failed response is an HttpException. */
    static final class RxCalls extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            final Class<?> raw = getRawType(returnType);
            if (raw != Observable.class && raw != Single.class && raw != Maybe.class && raw != Flowable.class && raw != Completable.class) {
                return null;
            }
            final Type body = raw == Completable.class ? Void.class : getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    return wrap(raw, () -> {
                        Response<Object> r = call.clone().execute();
                        if (!r.isSuccessful()) {
                            throw new HttpException(r);
                        }
                        // RxJava 2 emits no null items, so a response with no body emits a plain
                        // Object, not a value of the declared type.
                        return r.body() == null ? new Object() : r.body();
                    });
                }
            };
        }
    }

    static Object wrap(Class<?> raw, Callable<Object> run) {
        Observable<Object> o = Observable.fromCallable(run);
        if (raw == Single.class) {
            return o.singleOrError();
        } else if (raw == Maybe.class) {
            return o.firstElement();
        } else if (raw == Flowable.class) {
            return o.toFlowable(BackpressureStrategy.BUFFER);
        } else if (raw == Completable.class) {
            return o.ignoreElements();
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private <T> T ownService(Class<T> service, HttpUrl base) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            com.bytedance.retrofit2.http.GET get = method.getAnnotation(com.bytedance.retrofit2.http.GET.class);
            com.bytedance.retrofit2.http.POST post = method.getAnnotation(com.bytedance.retrofit2.http.POST.class);
            HttpUrl.Builder url = local(base, get != null ? get.value() : post.value()).newBuilder();
            Annotation[][] params = method.getParameterAnnotations();
            for (int i = 0; i < params.length; i++) {
                for (Annotation a : params[i]) {
                    // Only @Query parameters are read, and null values are skipped as Retrofit
                    // does; other parameter annotations such as @Path, @Header, @Field or @Body
                    // are ignored here, whereas Retrofit applies them.
                    if (a instanceof com.bytedance.retrofit2.http.Query && args[i] != null) {
                        url.addQueryParameter(((com.bytedance.retrofit2.http.Query) a).value(), String.valueOf(args[i]));
                    }
                }
            }
            Request.Builder request = new Request.Builder().url(url.build());
            if (post != null) {
                // Every POST goes out with an empty body and no content type, whereas Retrofit
                // sends the @Body or form fields.
                request.post(RequestBody.create(null, new byte[0]));
            }
            Type returnType = method.getGenericReturnType();
            Class<?> raw = returnType instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) returnType).getRawType() : (Class<?>) returnType;
            Type body = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
            Callable<Object> run = () -> {
                try (okhttp3.Response r = client.newCall(request.build()).execute()) {
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    Object value = GSON.fromJson(r.body().charStream(), body);
                    // An empty JSON body parses to null and is sent on as a plain Object.
                    return value == null ? new Object() : value;
                }
            };
            if (raw == com.bytedance.retrofit2.Call.class) {
                return (com.bytedance.retrofit2.Call<Object>) run::call;
            }
            if (raw == bolts.Task.class) {
                return bolts.Task.callInBackground(run);
            }
            return wrap(raw, run);
        });
    }
}
