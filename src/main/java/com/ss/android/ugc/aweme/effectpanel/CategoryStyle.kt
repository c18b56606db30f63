/*
 * Supplies the look of the info-sticker category tabs as extension methods on the tab and margin
 * views, which a host calls on each tab. initialize gives a tab its label from the category
 * response and the unselected look, then selected and unselected switch the background, icon alpha
 * and text colour between two states. Index 0 gets its own title string, and every other index
 * shares one.
 */
package com.ss.android.ugc.aweme.effectpanel

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.infoSticker.InfoStickerCategoryStyle
import com.ss.android.ugc.aweme.infoSticker.category.CategoryMarginLayout
import com.ss.android.ugc.aweme.infoSticker.category.CategoryTabView
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

class CategoryStyle : InfoStickerCategoryStyle {

    override fun getCategoryTitleRes(categoryIndex: Int): Int {
        if (categoryIndex == 0) {
            return R.string.iro
        }
        return R.string.hj9
    }

    /**
     * Margin placement is left to the layout's own applyMargin, passing the same width and count
     * straight through.
     */
    override fun CategoryMarginLayout.setMarginStrategy(itemWidth: Int, itemCount: Int) {
        applyMargin(itemWidth, itemCount)
    }

    /**
     * Selected means a background drawable, full icon alpha and the selected text colour, and
     * unselected undoes all three.
     */
    override fun CategoryTabView.selected(context: Context) {
        setParentBackground(
            context.getResources().getDrawable(R.drawable.bm3)
        )
        setImageAlpha(1.0f)
        setTextColor(
            context.getResources().getColor(R.color.wu)
        )
    }

    override fun CategoryTabView.initialize(context: Context, data: EffectCategoryResponse) {
        // Keep the icon 6dp away from the leading edge.
        (getIconImgView().getLayoutParams() as LinearLayout.LayoutParams).let {
            it.leftMargin = UIUtils.dip2Px(getContext(), 6.0f).toInt()
            // setMarginStart only exists from API 17, so below that only leftMargin is set and the
            // 6dp gap holds only for left-to-right layouts.
            if (Build.VERSION.SDK_INT >= 17) {
                it.setMarginStart(
                    UIUtils.dip2Px(
                        getContext(),
                        6.0f
                    ).toInt()
                )
            }
            // The params are set back on the icon so the view picks up the changed margins.
            getIconImgView().setLayoutParams(it)
        }
        // 0 is View.VISIBLE, so the label is shown.
        setTextVisibility(0)
        // A new tab starts with the same 0.5 alpha and colour as unselected, so it looks
        // unselected until selected is called.
        setImageAlpha(0.5f)
        setText(data.getName())
        setTextColor(
            context.getResources().getColor(R.color.wv)
        )
    }

    /**
     * Touch events leave the tab's look unchanged.
     */
    override fun CategoryTabView.onTouch(
        v: View,
        event: MotionEvent
    ) {
    }

    override fun CategoryTabView.unselected(context: Context) {
        setParentBackground(null)
        setImageAlpha(0.5f)
        setTextColor(
            context.getResources().getColor(R.color.wv)
        )
    }
}
