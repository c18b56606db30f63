/*
 * Shows a white check mark drawn stroke by stroke over 400 ms, then after 200 ms fades out over
 * 300 ms and goes gone. The hiding flag links the steps: show() sets it, onDraw draws the check
 * only while it is set, and the fade listener or reset() clears it. hide() leaves a running
 * animation alone, while dismiss() stops it through reset().
 */
package com.ss.android.ugc.aweme.feed.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.common.utility.UIUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class LiveFollowView : AppCompatTextView {
  private var strokePaint: Paint = Paint()
  private var pathMeasure: PathMeasure = PathMeasure()
  private var checkPath: Path = Path()
  private var segmentPath: Path = Path()
  private var pathLength: Float = 0f
  var progress: Float = 0f
  private lateinit var progressAnimator: ValueAnimator
  var hideDisposable: Disposable? = null
  var hiding = false
  internal var fadeAnimator: ObjectAnimator? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr) {
    strokePaint.color = Color.WHITE
    strokePaint.isAntiAlias = true
    strokePaint.style = Paint.Style.STROKE
    strokePaint.strokeWidth = UIUtils.dip2Px(context, 1f).toFloat()
    strokePaint.strokeCap = Paint.Cap.ROUND

    val width: Float = UIUtils.dip2Px(context, 52f).toFloat()
    val height: Float = UIUtils.dip2Px(context, 22f).toFloat()
    val flatWidth: Float = UIUtils.dip2Px(context, 5f).toFloat()
    val flatHeight: Float = UIUtils.dip2Px(context, 5f).toFloat()
    val sharpWidth: Float = UIUtils.dip2Px(context, 9f).toFloat()
    val sharpHeight: Float = UIUtils.dip2Px(context, 9f).toFloat()
    // The check is centred horizontally in a fixed 52 by 22 dp box, whatever the view's real size;
    // at density 1, left is 26 - 7 = 19 and top is 11, so the path runs (19,11) to (24,16) to
    // (33,7).
    val left: Float = width / 2 - (flatWidth + sharpWidth) / 2
    val top: Float = height / 2
    checkPath = Path()
    checkPath.moveTo(left, top)
    checkPath.lineTo(left + flatWidth, top + flatHeight)
    checkPath.lineTo(left + flatWidth + sharpWidth, top + flatHeight - sharpHeight)

    segmentPath = Path()
    // Measures the check once so onDraw can cut partial segments by length without measuring
    // again.
    pathMeasure.setPath(checkPath, false)
    pathLength = pathMeasure.length

    progressAnimator = ValueAnimator.ofFloat(0f, 1f)
    progressAnimator.duration = 400
    progressAnimator.interpolator = LinearInterpolator()
    progressAnimator.repeatCount = 0
    progressAnimator.addUpdateListener { anim ->
      progress = anim.animatedValue as Float
      invalidate()
    }
    progressAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        // Waits 200 ms on the main thread after the stroke finishes before fading; the handle is
        // kept so reset() can drop a pending fade.
        hideDisposable = Observable.just("")
          .delay(200, TimeUnit.MILLISECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : Consumer<String> {
            override fun accept(t: String?) {
              fadeOut()
            }
          })
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
      }

    })
  }

  public override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (hiding) {
      segmentPath.reset()
      // Draws the first progress share of the check's length, so progress 0.5 draws half the
      // stroke; passing true starts the segment with a move to its first point.
      pathMeasure.getSegment(0f, progress * pathLength, segmentPath, true)
      canvas.drawPath(segmentPath, strokePaint)
    }
  }

  /**
   * Fades alpha from 1 to 0 over 300 ms; FadeOutAnimatorListener then makes the view gone and
   * restores alpha.
   */
  private fun fadeOut() {
    fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    fadeAnimator?.duration = 300
    fadeAnimator?.start()
    fadeAnimator?.addListener(FadeOutAnimatorListener(this))
  }

  fun show() {
    hiding = true
    text = ""
    progressAnimator.start()
  }

  fun reset() {
    // Cancelling a running ValueAnimator also fires its end callback, which schedules the delayed
    // fade; disposing hideDisposable afterwards is what stops that, so this order matters.
    progressAnimator.cancel()
    fadeAnimator?.cancel()
    if (hiding) {
      visibility = View.GONE
    }
    alpha = 1f
    hideDisposable?.dispose()
    hideDisposable = null
    hiding = false
  }

  fun hide() {
    if (hiding) return
    visibility = View.GONE
    alpha = 1f
  }

  fun dismiss() {
    if (hiding) {
      reset()
      return
    }
    visibility = View.GONE
    alpha = 1f
  }
}
