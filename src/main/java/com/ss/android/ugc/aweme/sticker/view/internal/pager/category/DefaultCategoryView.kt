package com.ss.android.ugc.aweme.sticker.view.internal.pager.category

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.sticker.view.api.CategoryView
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment
import com.ss.android.ugc.tools.view.style.StyleConfig

/**
 * A category with no page of its own is shown as the plain list of its stickers.
 */
class DefaultCategoryView : CategoryView<StyleConfig, Fragment> {
    override fun createView(styleConfig: StyleConfig): Fragment = StickerCategoryFragment()
}
