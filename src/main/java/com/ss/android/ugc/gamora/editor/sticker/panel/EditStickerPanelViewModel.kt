package com.ss.android.ugc.gamora.editor.sticker.panel

import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.infoSticker.InfoStickerView
import com.ss.android.ugc.aweme.port.`in`.PoiSelectService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.aweme.infoSticker.EffectTypeResolver
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View model of the editor's info-sticker panel and its api (EditStickerPanelView): whether the
 * panel shows, the picked sticker with its extra text (handed on to [panelScene]'s callback), and
 * the one-shot events of a failed extras fetch (no usable effect, or the fetch itself failed).
 */
class EditStickerPanelViewModel(val panelScene: EditStickerPanelScene? = null) :
    LifecycleAwareViewModel<EditStickerPanelState>(), EditStickerPanelView {

    override fun createInitialState(): EditStickerPanelState = EditStickerPanelState()

    override fun onEffectSelected(effect: Effect, extra: String) {
        setState { SetSelectedEffectReducer(effect, extra)(this) }
        panelScene?.onEffectReady(effect, extra)
    }

    override fun onStickerChanged(callback: InfoStickerView.EffectCallback) {
        panelScene?.setCallback(callback)
    }

    /** Showing the panel makes the component put its scene in (showPanel) the first time. */
    override fun setPanelShown(panelShown: Boolean) {
        setState {
            SetPanelShownReducer(panelShown)(this)
                .copy(uiProperties = if (panelShown) UiProperties.Visible() else UiProperties.Default())
        }
        panelScene?.setShown(panelShown)
    }

    /** The poi sticker's callback while a place is picked for it, till the panel is dismissed. */
    var poiCallback: PoiSelectService.PoiSelectCallback? = null
        private set

    override fun setPoiCallback(callback: PoiSelectService.PoiSelectCallback) {
        poiCallback = callback
        setPanelShown(true)
        callback.onPanelShow()
    }

    override fun onPanelDismissed() {
        poiCallback?.onPanelDismiss()
        poiCallback = null
        setPanelShown(false)
        setState { SetDialogComponentReducer(this) }
    }

    fun setEmptyEvent() {
        setState { SetEmptyEventReducer(this) }
    }

    fun setFailureEvent() {
        setState { SetFailureEventReducer(this) }
    }

    val weatherApi by lazy(LazyThreadSafetyMode.NONE) { WeatherApi() }

    /** A time or date sticker's text is the time or date now; other stickers carry none. */
    fun createExtraSingle(effect: Effect): Single<Pair<Effect, String>> = when (EffectTypeResolver.getStickerType(effect)) {
        EffectTypeResolver.TYPE_TIME -> Single.just(effect to SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()))
        EffectTypeResolver.TYPE_DATE -> Single.just(effect to SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date()))
        else -> Single.just(effect to "")
    }

    /** A temperature sticker's text: the temperature at the place, from [weatherApi]. */
    fun createEffectExtrasSingle(effect: Effect, latitude: Double, longitude: Double): Single<Pair<Effect, String>> =
        Single.create(EffectExtrasSubscriber(this, latitude, longitude, effect))

    class EmptyEffectException : Exception()

    class FetchFailedException : Exception()
}
