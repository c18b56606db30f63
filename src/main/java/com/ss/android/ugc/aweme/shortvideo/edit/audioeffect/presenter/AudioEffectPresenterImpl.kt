package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.presenter

import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.creativex.editor.AudioEffectParam
import com.ss.android.ugc.aweme.R

/** Shows in its container which voice effect the edit has ("None" without one). */
class AudioEffectPresenterImpl(private val container: FrameLayout?) {

    private val label: TextView? = container?.let { TextView(it.context).also(it::addView) }

    fun present(param: AudioEffectParam?) {
        label?.text = param?.preprocessResult ?: label?.context?.getString(R.string.audio_effect_none)
    }
}
