package com.ss.android.ugc.gamora.recorder.sticker.game

import androidx.fragment.app.FragmentActivity
import com.bytedance.als.MutableSafeLiveData
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler
import com.ss.android.ugc.aweme.sticker.types.game.GameStickerModule
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

/**
 * The record page's game sticker handler, on the activity's lifecycle, with its game module made
 * on first use. The camera, beauty, filter, sticker core and shoot are what a game engine plays with.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GameHandler(
    activity: FragmentActivity,
    cameraComponent: CameraComponent,
    beautyView: RecordBeautyView,
    filterRecorder: FilterRecorder,
    stickerCoreApiComponent: StickerCoreApiComponent,
    shortVideoContext: ShortVideoContext,
    stickerStateLiveData: MutableSafeLiveData<ShowEffect>
): GameStickerHandler = GameStickerHandler(activity, lazy { GameModule(stickerStateLiveData) })

/**
 * Stand-in for the game engine (no game is played here): it runs from an applied game sticker or
 * its resources being ready until stopped, and tells the state of the sticker it shows.
 */
class GameModule(private val stickerState: MutableSafeLiveData<ShowEffect>) : GameStickerModule {
    private var running = false
    private var effect: Effect? = null

    override fun applyEffect(effect: Effect?) {
        val shown = effect ?: this.effect
        this.effect = effect
        running = effect != null
        stickerState.setValue(ShowEffect(shown, running))
    }

    override fun onResourceReady() {
        running = true
        stickerState.setValue(ShowEffect(effect, true))
    }

    override fun handleMessage(effect: Effect?, message: String?, op: Int) {
        this.effect = effect
    }

    override fun isRunning(): Boolean = running

    override fun stop() {
        if (running) stickerState.setValue(ShowEffect(effect, false))
        running = false
    }

    override fun release() {
        stop()
        effect = null
    }
}
