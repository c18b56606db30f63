package com.ss.android.ugc.aweme.shortvideo.edit

import com.bytedance.keva.Keva

/**
 * Which guides (prompt bubbles) of the edit page the user has already seen, kept across runs.
 * A guide is read once its tag is set; the two flags of the older guides (AI music, template
 * edit tip) are folded into tags once and then reset.
 */
object EditGuideStore {
    private const val KEY_AI_MUSIC_GUIDE_SHOWN = "ai_music_guide_shown"
    private const val KEY_SHOW_TEMPLATE_EDIT_TIP = "show_template_edit_tip"
    private const val KEY_FIRST_CLICK_USE_LYRIC = "first_click_use_lyric"
    private const val PRIOR_GUIDE_PREFIX = "prior_guide_"

    private val keva: Keva by lazy { Keva.getRepo("edit_guide") }

    /** Whether this edit page may still show a prompt; one prompt at most a page. */
    private var needShow = true

    @JvmStatic
    val needShowPrompt: Boolean
        get() = needShow

    @JvmStatic
    fun setNeedShowPrompt(need: Boolean) {
        needShow = need
    }

    @JvmStatic
    fun getAiMusicGuideShown(): Boolean = keva.getBoolean(KEY_AI_MUSIC_GUIDE_SHOWN, false)

    @JvmStatic
    fun getShowTemplateEditTip(): Boolean = keva.getBoolean(KEY_SHOW_TEMPLATE_EDIT_TIP, false)

    @JvmStatic
    fun resetOldGuideFlags() {
        keva.storeBoolean(KEY_AI_MUSIC_GUIDE_SHOWN, false)
        keva.storeBoolean(KEY_SHOW_TEMPLATE_EDIT_TIP, false)
    }

    @JvmStatic
    fun setFirstClickUseLyric() {
        keva.storeBoolean(KEY_FIRST_CLICK_USE_LYRIC, true)
    }

    @JvmStatic
    fun setPriorGuideTag(tag: String) {
        keva.storeBoolean(PRIOR_GUIDE_PREFIX + tag, true)
    }

    /** Marks the guides of [tags] as read, so they are not shown again. */
    @JvmStatic
    fun clearPriorGuideTags(tags: Collection<String>) {
        tags.forEach { setPriorGuideTag(it) }
    }

    @JvmStatic
    fun hasPriorGuideBeenReadByTag(tag: String): Boolean = keva.getBoolean(PRIOR_GUIDE_PREFIX + tag, false)
}
