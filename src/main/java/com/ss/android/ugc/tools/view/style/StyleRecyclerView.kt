/*
 * A RecyclerView that reads item, first-item and last-item margins from StyleView attributes and
 * spaces items with a single ItemDecoration. refreshDecoration removes the earlier decoration and
 * builds a new one from the current fields, trimming margins by a gap when borders are shown; the
 * constructor, setItemMargin and setItemShowBorder call it. The decoration copies the margins when
 * built, so direct writes to the public fields apply only after the next refresh.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.utils.DimenUtils

class StyleRecyclerView : RecyclerView {

  @JvmField
  var itemMargin: Int = 0
  @JvmField
  var firstItemMargin: Int = 0
  @JvmField
  var lastItemMargin: Int = 0
  private var gap: Int = 0

  private var itemShowBorder: Boolean = true

  private var itemDecoration: RecyclerView.ItemDecoration? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    // The gap defaults to 2dp, which is also the fallback when the gap attribute is missing.
    this.gap = DimenUtils.dp2px(context, 2f).toInt()
    this.itemShowBorder = true
    val background = BackgroundHelper.createBackground(context, attrs, false)
    if (background != null) {
      setBackground(background)
    }
    if (attrs != null) {
      val ta = context.obtainStyledAttributes(attrs, R.styleable.StyleView)
      itemMargin = ta.getDimension(R.styleable.StyleView_android_itemMargin, 0f).toInt()
      firstItemMargin = ta.getDimension(R.styleable.StyleView_view_firstItemMargin, 0f).toInt()
      lastItemMargin = ta.getDimension(R.styleable.StyleView_view_lastItemMargin, 0f).toInt()
      gap = ta.getDimension(R.styleable.StyleView_view_itemMarginGap, DimenUtils.dp2px(context, 2f)).toInt()
      itemShowBorder = ta.getBoolean(R.styleable.StyleView_android_itemShowBorder, true)
      ta.recycle()
    }
    refreshDecoration()
  }

  private fun refreshDecoration() {
    itemDecoration?.let {
      removeItemDecoration(it)
    }
    // Example with a gap of 4px: item margin 20 becomes 12 and first margin 10 becomes 6; margins
    // that are not positive stay unchanged.
    var marginItem = itemMargin
    var marginFirst = firstItemMargin
    var marginLast = lastItemMargin
    if (itemShowBorder) {
      if (marginItem > 0) {
        marginItem -= 2 * gap
      }
      if (marginFirst > 0) {
        marginFirst -= gap
      }
      if (marginLast > 0) {
        marginLast -= gap
      }
    }
    // When all three are zero, no decoration is added.
    if (marginItem != 0 || marginFirst != 0 || marginLast != 0) {
      val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View,
          parent: RecyclerView, state: RecyclerView.State) {
          val position = parent.getChildAdapterPosition(view)
          if (position == RecyclerView.NO_POSITION) {
            return
          }
          // The first item gets its leading margin (right in RTL); a list with a single item gives
          // that item both the first and last margins.
          if (position == 0) {
            // first item
            if (DimenUtils.isRtl(this@StyleRecyclerView)) {
              outRect.right = marginFirst
            } else {
              outRect.left = marginFirst
            }
          }
          // The last item gets its trailing margin and returns, skipping the item margin; every
          // other item gets the item margin on its trailing side. Assumes an adapter is set.
          if (position == parent.adapter!!.itemCount - 1) {
            if (DimenUtils.isRtl(this@StyleRecyclerView)) {
              outRect.left = marginLast
            } else {
              outRect.right = marginLast
            }
            return
          }
          if (DimenUtils.isRtl(this@StyleRecyclerView)) {
            outRect.left = marginItem
          } else {
            outRect.right = marginItem
          }
        }
      }
      addItemDecoration(decoration)
      itemDecoration = decoration
    }
  }

  fun setItemMargin(margin: Int) {
    itemMargin = margin
    refreshDecoration()
  }

  fun setItemShowBorder(show: Boolean) {
    itemShowBorder = show
    refreshDecoration()
  }
}
