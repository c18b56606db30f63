/*
 * Turns one weather lookup for a coordinate into a single-value stream. On subscribe it asks the
 * model's weather API for a live result and watches it. It emits the effect paired with the
 * temperature text on success, or a failure exception on error.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.infoSticker.WeatherResponse
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class EffectExtrasSubscriber(
    val model: EditStickerPanelViewModel,
    val latitude: Double,
    val longitude: Double,
    val effect: Effect
) : SingleOnSubscribe<Pair<Effect, String>> {

    override fun subscribe(emitter: SingleEmitter<Pair<Effect, String>>) {
        val liveData = model.weatherApi.fetchWeather(latitude, longitude)
        liveData.observeForever(object : Observer<MvpResult<WeatherResponse>> {
            override fun onChanged(mvpResult: MvpResult<WeatherResponse>?) {

                // A null update is ignored and the observer stays attached, waiting for a later
                // state.
                if (mvpResult == null) {
                    return
                }

                if (mvpResult.state == MvpResult.ResultState.SUCCESS) {
                    val response = mvpResult.data as WeatherResponse?
                    // a missing temperature is passed on as the text "null"
                    val temperature = response?.temperature.toString()
                    emitter.onSuccess(effect to temperature)
                    // The observer is removed only after success or error; any other state leaves
                    // it attached and watching.
                    liveData.removeObserver(this)
                } else if (mvpResult.state == MvpResult.ResultState.ERROR) {
                    emitter.onError(EditStickerPanelViewModel.FetchFailedException())
                    liveData.removeObserver(this)
                }
            }
        })
    }
}
