/*
 * A LinearLayout that reads the StyleView attributes once in its constructor, turns them into a
 * ShapeBuilder, and sets the built drawable as its background; the builder stays reachable through
 * shape.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

open class StyleLinearLayout : LinearLayout {
  @JvmField
  val shape: ShapeBuilder?

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    // Defaults for missing attributes: grey_0 fill, square corners, shape enabled.
    var radius = 0f
    var isRound = false
    var isPartCircle = false
    var strokeWidth = 0
    var background = context.resources.getColor(R.color.grey_0)
    var isEnabled = true
    if (attrs != null) {
      val ta =
        context.obtainStyledAttributes(attrs, R.styleable.StyleView)

      isRound = ta.getBoolean(R.styleable.StyleView_view_circle, false)
      radius = ta.getDimension(R.styleable.StyleView_android_radius, 0f)
      isPartCircle = ta.getBoolean(R.styleable.StyleView_view_part_circle, false)
      background = ta.getColor(R.styleable.StyleView_android_background, background)
      isEnabled = ta.getBoolean(R.styleable.StyleView_android_enabled, true)

      ta.recycle()
    }

    // With the enabled attribute false no builder exists, so shape is null and setBackground(null)
    // leaves the layout without a background.
    shape = if (!isEnabled) {
      null
    } else {
      ShapeBuilder.Factory.create()
        .fillColor(background)
        .stroke(background, strokeWidth).apply {
          // Round wins over radius and part circle; otherwise part circle gives the first four
          // radii values the radius and the last four zero, so only two corners are rounded.
          if (isRound) {
            shapeType(GradientDrawable.OVAL)
          } else {
            shapeType(GradientDrawable.RECTANGLE)
            if (isPartCircle) {
              cornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            } else {
              cornerRadius(radius)
            }
          }
        }
    }
    setBackground(shape?.build())
  }
}
