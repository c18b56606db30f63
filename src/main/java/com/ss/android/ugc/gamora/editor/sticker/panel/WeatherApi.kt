package com.ss.android.ugc.gamora.editor.sticker.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.infoSticker.WeatherResponse
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather at a place, from the server, as a temperature info sticker shows it. The path and
 * parameter names are guesses.
 */
class WeatherApi(private val service: Service = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
    .createBuilder(API_HOST).build().create(Service::class.java)) {

    interface Service {
        @GET("/aweme/v1/weather/")
        fun weather(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Observable<WeatherResponse>
    }

    /** The result is posted once the server answers: SUCCESS with the response, or ERROR. */
    fun fetchWeather(latitude: Double, longitude: Double): LiveData<MvpResult<WeatherResponse>> {
        val result = MutableLiveData<MvpResult<WeatherResponse>>()
        service.weather(latitude, longitude).subscribe(
            { result.postValue(MvpResult.of<WeatherResponse>(MvpResult.ResultState.SUCCESS, it)) },
            { result.postValue(MvpResult.ofError(MvpResult.ResultState.ERROR, it)) })
        return result
    }

    companion object {
        private const val API_HOST = "https://api.example/"
    }
}
