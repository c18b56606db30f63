/*
 * Builds the title for a hot-search entry: challenge entries (type 1) get a "#" prefix, and plain
 * words (type 0) get a trailing label icon drawn as an image span. Any other type ends up with
 * empty text. The flags inSpot, small, old and noDrawable pick the icon, so they must be set
 * before bindItem. onMeasure then reads the stored item, and if the last line is ellipsized it
 * swaps the text for the bare word so the icon is dropped.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet

import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.common.DmtImageSpan
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotLabelHelper
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class HotSearchTitleTextViewForTwoLine @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : DmtTextView(context, attrs, defStyleAttr) {

    private var item: HotSearchItem? = null
    var inSpot = false
    var small = false
    var old = false
    var noDrawable = false

    /**
     * combineRatio scales both icon sides; for example, inSpot with the default 0.75 gives a
     * height of 16 × 0.75 = 12dp.
     */
    fun bindItem(item: HotSearchItem, combineRatio: kotlin.Float = 0.75f) {
        this.item = item
        val ssb = SpannableStringBuilder()
        if (item.type == 1) { //挑战
            ssb.append("#")
            ssb.append(item.word!!.trim { it <= ' ' })

        } else if (item.type == 0) {  //普通词
            ssb.append(item.word!!.trim { it <= ' ' })
            // In a spot, the helper supplies the icon unless noDrawable is set; outside a spot,
            // labels 1 to 3 map to fixed resources and any other label gets no icon.
            val callback: Drawable? = if (inSpot) {
                if (!noDrawable) HotSpotLabelHelper.getLabelImageCallback(old, small, item.label, context) else null
            } else {
                when (item.label) {
                    1 -> resources.getDrawable(2130842991)
                    2 -> resources.getDrawable(2130841750)
                    3 -> resources.getDrawable(2130842990)
                    else -> null
                }
            }
            callback?.let {
                val heightDp: kotlin.Float = (if (inSpot) 16.0f else 13.0f) * combineRatio
                // The width uses the helper's size for the label when it is positive, else it
                // equals the height; for example, outside a spot with size 0 both sides are 13 ×
                // 0.75 = 9.75dp.
                val edge: kotlin.Float = (if (HotSpotLabelHelper.getTextSize(item.label, inSpot) > 0) HotSpotLabelHelper.getTextSize(item.label, inSpot) * combineRatio else heightDp)
                it.setBounds(0, 0, UIUtils.dip2Px(context, edge).toInt(), UIUtils.dip2Px(context, heightDp).toInt())
                val dmtImageSpan = DmtImageSpan(it)
                // The span covers only the final "*", so that character is drawn as the icon and
                // the space keeps it apart from the word.
                ssb.append(" *")
                ssb.setSpan(dmtImageSpan, ssb.length - 1, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        text = ssb
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When the last line gets ellipsized, show the plain word without the label icon
        if (layout.getEllipsisCount(layout.lineCount - 1) > 0 && item?.type == 0) {
            // Setting text requests a new layout, so the equality check stops the reset from
            // repeating once the bare word is shown.
            if (!TextUtils.equals(text, item?.word)) {
                text = item?.word
            }
        }
    }

}
