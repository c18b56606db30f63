/*
 * Fetches the long-video category list for a language from the server. createApi builds a Retrofit
 * service on the app's base URL. Api runs that service's call and returns a Future that is already
 * complete, holding the response body or the failure.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/**
 * The server's list of long-video categories for a language.
 */
class LongVideoCategoryApi {

    interface Service {
        @GET("/aweme/v1/longvideo/category/list/")
        fun getLongVideoCategory(@Query("language") language: String?): Call<CategoryResponse>
    }

    class Category(@SerializedName("id") val id: Int, @SerializedName("name") val name: String?)

    class CategoryResponse(@SerializedName("categories") val categories: List<Category>?)

    class Api(private val service: Service) {
        /** Runs the request on the calling thread; get() gives its body or throws its failure. */
        fun getLongVideoCategory(language: String?): Future<CategoryResponse> {
            // The request runs before this method returns, so get() never waits; a failure comes
            // out of get() wrapped in an ExecutionException.
            val future = CompletableFuture<CategoryResponse>()
            try {
                val body = service.getLongVideoCategory(language).execute().body()
                // Retrofit gives a null body for a non-2xx status, which ends up here as an
                // IllegalStateException.
                if (body != null) future.complete(body) else future.completeExceptionally(IllegalStateException("empty body"))
            } catch (e: Exception) {
                future.completeExceptionally(e)
            }
            return future
        }
    }

    /**
     * Each call builds a new Retrofit instance and service.
     */
    fun createApi(): Api = Api(
        (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
            .createBuilder(RetrofitFactory.baseUrl().toString()).build().create(Service::class.java)
    )
}
