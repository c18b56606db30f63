/*
 * Component API for the preview: an enabled flag that can be read directly or observed as
 * LiveData, plus a music setter.
 */
package com.ss.android.ugc.gamora.editor.preview

import androidx.lifecycle.LiveData
import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.music.media.model.MediaModel

interface PreviewStateHolder : ComponentApi {

    val enabledLiveData: LiveData<Boolean>

    fun setEnabled(value: Boolean)

    fun isEnabled(): Boolean

    fun setMusic(music: MediaModel)

}
