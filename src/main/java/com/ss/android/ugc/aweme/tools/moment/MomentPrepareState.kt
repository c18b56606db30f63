/*
 * Holds the view state for preparing a moment from a template. This covers the cut source, the
 * template model and item, the selected media paired with their compression results, and a
 * progress event. It also carries a failure message and an optional challenge. Every field
 * defaults to null, so a default instance carries no data.
 */
package com.ss.android.ugc.aweme.tools.moment

import cn.everphoto.template.model.EpTemplate
import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.JediIntEvent
import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.Challenge2
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem

data class MomentPrepareState(
    val compressDone: ClearAudioEffectAction? = null,
    val cutSource: CutSource? = null,
    val epTemplate: EpTemplate? = null,
    val templateItem: MvItem? = null,
    val templateContent: Pair<List<MediaItem>, List<CompressResultMeta>>? = null,
    val prepareProgress: JediIntEvent? = null,
    val prepareFail: String? = null,
    val challenge: Challenge2? = null
): ViewState{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
