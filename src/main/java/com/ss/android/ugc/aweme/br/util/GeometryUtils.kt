package com.ss.android.ugc.aweme.br.util

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object GeometryUtils {

  @JvmStatic
  fun rotatePoint(point: PointF, centerX: Float, centerY: Float, angle: Float): PointF {
    // A zero angle returns the same instance, untouched.
    if (abs(angle) <= 0.0f) {
      return point
    }
    val x = (point.x - centerX).toDouble() * cos(angle.toDouble()) - (point.y - centerY) * sin(
        angle.toDouble()
    ) + centerX
    val y = (point.x - centerX).toDouble() * sin(angle.toDouble()) + (point.y - centerY) * cos(
        angle.toDouble()
    ) + centerY
    return PointF(x.toFloat(), y.toFloat())
  }

  @JvmStatic
  fun scaleRect(rect: RectF, scale: Float) {
    val width = rect.width()
    val height = rect.height()

    // Extra width and height the rect gains (or loses) when scaled by the given factor.
    val expandedWidth = scale * width - width
    val expandedHeight = scale * height - height

    // Half of the extra size goes to each side, so the rect stays centered.
    val horizontalMargin = expandedWidth / 2
    val verticalMargin = expandedHeight / 2

    rect.left -= horizontalMargin
    rect.top -= verticalMargin
    rect.right += horizontalMargin
    rect.bottom += verticalMargin
  }
}
