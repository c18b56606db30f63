/*
 * Holds the cover, music model, music file path and effect to reuse; any of them may be null.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class MainReuseModel(val videoCover: UrlModel?, val musicModel: MusicModel?, val musicFile: String?, val effect: Effect?)
