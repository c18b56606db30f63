package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The story record scenes' effects, from the effect platform's scene panel (PANEL, a guess):
 * loadEffects reads those kept on the device and fetches them when that fails; fetchEffects
 * fetches them and publishes a failure. Observers read effectsLiveData.
 */
class StorySceneViewModel(private val effectPlatform: EffectPlatform) : ViewModel() {
    val effectsLiveData = MutableLiveData<MvpResult<List<Effect>>>()

    fun loadEffects() {
        effectPlatform.loadEffectChannel(PANEL, EffectLoadCallback(this, true))
    }

    fun fetchEffects() {
        effectPlatform.fetchEffectChannel(PANEL, true, EffectLoadCallback(this, false))
    }

    companion object {
        const val PANEL = "story-scene"
    }
}
