/*
 * An AppCompatEditText whose every constructor passes the view and its attributes, possibly null,
 * to BackgroundHelper.applyBackground exactly once.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class StyleEditText : AppCompatEditText {

  /**
   * Delegates to the two-argument constructor, so the background step still runs, with null
   * attributes.
   */
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    applyStyle(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    applyStyle(context, attrs)
  }

  private fun applyStyle(context: Context, attrs: AttributeSet?) {
    BackgroundHelper.applyBackground(
      this,
      attrs
    )
  }
}
