package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.als.ComponentApi

/** The record page's choose-music component as the toolbar and the reuse scenes reach it. */
interface ChooseMusicApi : ComponentApi {
    fun getState(): ChooseMusicStates
}
