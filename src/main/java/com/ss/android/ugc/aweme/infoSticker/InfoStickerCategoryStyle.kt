package com.ss.android.ugc.aweme.infoSticker

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.infoSticker.category.CategoryMarginLayout
import com.ss.android.ugc.aweme.infoSticker.category.CategoryTabView
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * How the info sticker panel draws its category tabs: their titles, spacing and looks in each state.
 */
interface InfoStickerCategoryStyle {

    fun getCategoryTitleRes(categoryIndex: Int): Int

    fun CategoryMarginLayout.setMarginStrategy(itemWidth: Int, itemCount: Int)

    fun CategoryTabView.selected(context: Context)

    fun CategoryTabView.initialize(context: Context, data: EffectCategoryResponse)

    fun CategoryTabView.onTouch(v: View, event: MotionEvent)

    fun CategoryTabView.unselected(context: Context)
}
