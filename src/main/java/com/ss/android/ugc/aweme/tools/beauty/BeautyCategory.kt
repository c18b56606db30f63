package com.ss.android.ugc.aweme.tools.beauty

import com.ss.android.ugc.aweme.beauty.ComposerBeauty

/**
 * One tab of the beauty panel: its name and the beauty items under it.
 */
class BeautyCategory(val name: String, val items: List<ComposerBeauty>)
