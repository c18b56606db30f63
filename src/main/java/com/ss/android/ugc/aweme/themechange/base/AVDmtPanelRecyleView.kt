/*
 * RecyclerView whose item gaps and leading and trailing edge gaps come from attributes and are
 * applied by an item decoration added in init. When adjustment is on, spacing values are shrunk by
 * multiples of a unit computed with DimenUtils.dp2px from 2f. The decoration reads itemSpacing,
 * edgeStartSpacing and edgeEndSpacing on every call and picks left or right sides from isRtl.
 */
package com.ss.android.ugc.aweme.themechange.base

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.utils.DimenUtils

class AVDmtPanelRecyleView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @JvmField
    var itemSpacing = 0
    @JvmField
    var edgeStartSpacing = 0
    @JvmField
    var edgeEndSpacing = 0
    private var spacingUnit = 0

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    2130772200, 2130772292, 2130772400, 2130772561, 2130772623, 2130772656, 2130772747,
                    2130772748, 2130772749, 2130772750, 2130772755, 2130772756, 2130772757, 2130772758, 2130772759,
                    2130772760, 2130772761, 2130772762, 2130772778, 2130772779, 2130772780, 2130772782, 2130772809,
                    2130772913, 2130772929, 2130773027, 2130773039, 2130773054, 2130773059, 2130773079, 2130773080,
                    2130773241, 2130773290, 2130773293, 2130773317, 2130773318, 2130773469, 2130773548, 2130773555,
                    2130773559, 2130773568, 2130773571, 2130773584, 2130773597, 2130773779, 2130773784, 2130773785
                )
            )
            val useBackground = a.getBoolean(6, false)
            itemSpacing = a.getDimension(20, 0f).toInt()
            edgeStartSpacing = a.getDimension(4, 0f).toInt()
            edgeEndSpacing = a.getDimension(22, 0f).toInt()
            val adjustSpacing = a.getBoolean(21, true)
            a.recycle()
            // With adjustment on, each positive item gap loses two units and each positive edge
            // loses one. If the unit comes out as 4, an itemSpacing of 20 becomes 12 and an
            // edgeStartSpacing of 10 becomes 6. Positive values smaller than the deduction turn
            // negative, for example 6 - 8 = -2.
            spacingUnit = DimenUtils.dp2px(context, 2f).toInt()
            if (adjustSpacing) {
                if (itemSpacing > 0) {
                    itemSpacing -= spacingUnit*2
                }
                if (edgeStartSpacing > 0) {
                    edgeStartSpacing -= spacingUnit
                }
                if (edgeEndSpacing > 0) {
                    edgeEndSpacing -= spacingUnit
                }
            }
            if (useBackground) {
                RtlDrawableHelper.obtainBackground(context, attrs)?.let { background = it }
            }
            // The decoration exists only when attrs is non-null. Views built without attributes
            // get no offsets and keep spacingUnit at 0.
            addItemDecoration(object : ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position == NO_POSITION) {
                        return
                    }
                    if (position == 0) {
                        if (isRtl) {
                            outRect.right = edgeStartSpacing;
                        } else {
                            outRect.left = edgeStartSpacing
                        }
                    }
                    // A list with one item puts both edge spacings on that item, since position 0
                    // also equals itemCount - 1. Every item except the last gets itemSpacing on
                    // its trailing side.
                    if (position == parent.adapter!!.itemCount - 1) {
                        if (isRtl) {
                            outRect.left = edgeEndSpacing;
                        } else {
                            outRect.right = edgeEndSpacing;
                        }
                    } else {
                        if (isRtl) {
                            outRect.left = itemSpacing
                        } else {
                            outRect.right = itemSpacing
                        }
                    }
                }
            })
        }
    }

    val isRtl: Boolean
        get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

    /**
     * Applies the same two-unit deduction as init even when adjustment was turned off in
     * attributes. With spacingUnit at 0 the margin is kept as given.
     */
    fun setItemMargin(margin: Int) {
        var m = margin
        if (m > 0) {
            m -= spacingUnit*2
        }
        itemSpacing = m
    }
}
