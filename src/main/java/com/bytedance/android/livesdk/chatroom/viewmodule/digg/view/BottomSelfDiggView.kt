/*
 * Draws each active digg as two ovals, the first paint's color with a white one over it, from the
 * fields of a DiggAnimationState. digg() makes the state, builds move, grow and fade animators
 * whose update listeners write into that state, adds it to activeStates and starts them as one
 * set. onDraw() only reads the states.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.digg.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PointFEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The hearts that fly up from the digg button when the viewer likes the room. Each tap adds a
 * [DiggAnimationState]; its animators (the updaters of this package) move and fade the two
 * shapes, and the state leaves [activeStates] when its animation ends.
 */
class BottomSelfDiggView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Per-digg values written by the animator listeners and read in onDraw; alphas range 0 to 255.
     */
    class DiggAnimationState(val ownerView: BottomSelfDiggView) {
        var firstAlpha = 0
        var secondAlpha = 0
        var firstScale = 0f
        var secondScale = 0f
        val firstRect = RectF()
        val secondRect = RectF()
    }

    /**
     * List order is draw order, so later diggs are painted over earlier ones.
     */
    val activeStates: MutableList<DiggAnimationState> = ArrayList()

    private val firstPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(254, 44, 85) }
    private val secondPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /**
     * Plays one digg from [start]: the heart rises through two points above it and fades out.
     * A [combo] digg (a tap while another is still flying) starts smaller and later.
     */
    fun digg(start: PointF, combo: Boolean = false): Animator {
        val state = DiggAnimationState(this)
        val pointC = PointF(start.x, start.y)
        // With firstRectBaseSize 120 and start (100, 500), C is (100, 500), D (40, 260), E (160,
        // 20) and F (100, -100); F is not on the move path and only goes to fade listeners.
        val pointD = PointF(start.x - firstRectBaseSize / 2f, start.y - firstRectBaseSize * 2f)
        val pointE = PointF(start.x + firstRectBaseSize / 2f, start.y - firstRectBaseSize * 4f)
        val pointF = PointF(start.x, start.y - firstRectBaseSize * 5f)
        // A combo digg's whole set starts 80 ms late through all.startDelay, and the combo
        // listeners get the same delay.
        val delay = if (combo) COMBO_DELAY else 0L
        // The 1200 ms move from C through D to E is the span the grow and fade are timed within.
        val move = ValueAnimator.ofObject(PointFEvaluator(), pointC, pointD, pointE).setDuration(MOVE_DURATION)
        val grow = AnimatorSet()
        val end: Animator.AnimatorListener
        if (combo) {
            move.addUpdateListener(SecondaryRectUpdateListener(state, pointC, pointD, pointE, combo, delay))
            // Combo grow: the first scale goes 0 to 1.1 by 160 ms, then 1 by 320 ms, with no later
            // shrink to 0.9.
            grow.playTogether(
                ValueAnimator.ofFloat(0f, 1.1f).setDuration(GROW_DURATION).apply { addUpdateListener(ComboFirstScaleGrowUpdater(state, pointC, pointD, pointE, combo, delay)) },
                ValueAnimator.ofInt(0, 255).setDuration(GROW_DURATION).apply { addUpdateListener(ComboFirstAlphaGrowUpdater(state, pointC, pointD, pointE, combo, delay)) },
                ValueAnimator.ofFloat(1.1f, 1f).setDuration(GROW_DURATION).apply { startDelay = GROW_DURATION; addUpdateListener(ComboFirstScaleSettleUpdater(state, pointC, pointD, pointE, combo, delay)) },
                ValueAnimator.ofFloat(0f, 1f).setDuration(GROW_DURATION).apply { addUpdateListener(ComboSecondScaleGrowUpdater(state)) })
            end = ListRemoveOnEndWithArgs(state, pointC, pointD, pointE, combo, delay)
        } else {
            move.addUpdateListener(PrimaryRectUpdateListener(state, pointC, pointD, pointE))
            // Plain grow: the first scale overshoots to 1.2 by 160 ms, settles to 1 by 320 ms and
            // shrinks to 0.9 by 480 ms, while alpha rises 0 to 255 in the first 160 ms.
            grow.playTogether(
                ValueAnimator.ofFloat(0f, 1.2f).setDuration(GROW_DURATION).apply { addUpdateListener(FirstScaleGrowUpdater(state, pointC, pointD, pointE)) },
                ValueAnimator.ofInt(0, 255).setDuration(GROW_DURATION).apply { addUpdateListener(FirstAlphaGrowUpdater(state, pointC, pointD, pointE)) },
                ValueAnimator.ofFloat(1.2f, 1f).setDuration(GROW_DURATION).apply { startDelay = GROW_DURATION; addUpdateListener(FirstScaleSettleUpdater(state, pointC, pointD, pointE)) },
                ValueAnimator.ofFloat(1f, 0.9f).setDuration(GROW_DURATION).apply { startDelay = GROW_DURATION * 2; addUpdateListener(FirstScaleShrinkUpdater(state, pointC, pointD, pointE)) },
                ValueAnimator.ofFloat(0f, 1f).setDuration(GROW_DURATION).apply { addUpdateListener(SecondScaleGrowUpdater(state, pointC, pointD, pointE)) })
            end = ListRemoveOnEnd(state, pointC, pointD, pointE)
        }
        // 1200 - 400 = 800 ms, so the fade ends together with the move.
        val fadeStart = MOVE_DURATION - FADE_DURATION
        val fade = AnimatorSet()
        // The first alpha falls 255 to 128 over 200 ms, then 128 to 0, while the second shape pops
        // to 1.2 and collapses to 0.
        fade.playTogether(
            ValueAnimator.ofInt(255, 128).setDuration(FADE_DURATION / 2).apply { addUpdateListener(if (combo) ComboFirstAlphaDimUpdater(delay, state, pointD, pointE, pointF, combo, FADE_DURATION) else FirstAlphaDimUpdater(state)) },
            ValueAnimator.ofInt(128, 0).setDuration(FADE_DURATION / 2).apply { startDelay = FADE_DURATION / 2; addUpdateListener(FirstAlphaFadeOutUpdater(delay, state, pointD, pointE, pointF, combo, FADE_DURATION)) },
            ValueAnimator.ofFloat(1f, 0.6f).setDuration(FADE_DURATION).apply { addUpdateListener(FirstScaleFadeOutUpdater(state)) },
            ValueAnimator.ofFloat(1f, 1.2f).setDuration(FADE_DURATION / 2).apply { addUpdateListener(SecondScalePopUpdater(state)) },
            ValueAnimator.ofFloat(1.2f, 0f).setDuration(FADE_DURATION / 2).apply { startDelay = FADE_DURATION / 2; addUpdateListener(SecondScaleFadeOutUpdater(state)) },
            ValueAnimator.ofInt(255, 0).setDuration(FADE_DURATION).apply { addUpdateListener(SecondAlphaFadeOutUpdater(state)) })
        fade.startDelay = fadeStart
        val all = AnimatorSet()
        all.playTogether(move, grow, fade)
        all.startDelay = delay
        all.addListener(end)
        // Set before start because the only secondAlpha writer here is the fade, which begins at
        // 800 ms; at the default 0 the white oval would stay invisible until then.
        state.secondAlpha = 255
        activeStates.add(state)
        all.start()
        return all
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (state in activeStates) {
            firstPaint.alpha = state.firstAlpha
            canvas.drawOval(state.firstRect, firstPaint)
            // The white oval follows the first shape's alpha: 255 and 128 give 255 * 128 / 255 =
            // 128.
            secondPaint.alpha = state.secondAlpha * state.firstAlpha / 255
            canvas.drawOval(state.secondRect, secondPaint)
        }
    }

    companion object {
        /**
         * Times in milliseconds; FADE_DURATION must not exceed MOVE_DURATION, or fadeStart turns
         * negative.
         */
        private const val MOVE_DURATION = 1200L
        private const val GROW_DURATION = 160L
        private const val FADE_DURATION = 400L
        private const val COMBO_DELAY = 80L

        /**
         * Mutable base size; digg() spaces the path points by multiples of it.
         */
        @JvmField
        var firstRectBaseSize = 120f

        @JvmField
        var secondRectBaseSize = 48f

        @JvmField
        var firstRectDelayedSize = 96f

        @JvmField
        var secondRectDelayedSize = 40f
    }
}
