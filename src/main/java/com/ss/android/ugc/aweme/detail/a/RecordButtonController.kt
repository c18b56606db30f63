/*
 * Shows and hides the record button with a short animation and drives its outer ring through a
 * RecordRingAnimator. The shown flag makes repeated show or hide calls do nothing, so animations
 * are not replayed. Once disable runs, the enabled flag stays false, so every later show or hide
 * is ignored.
 */
package com.ss.android.ugc.aweme.detail.a

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.RecordControl
import com.ss.android.ugc.aweme.detail.RecordViewAnimator

class RecordButtonController(private val context: Context, private val viewGroup: ViewGroup) : RecordControl {

    private val recordButton: ViewGroup = viewGroup.findViewById(R.id.start_record)
    /**
     * The record button is passed as the ring animator's container, so the animator's touch
     * listener ends up on the button itself.
     */
    private val animator: RecordViewAnimator = RecordRingAnimator(context, recordButton)
    // whether the record button is currently shown
    private var shown = true
    // swaps what toggleVisibility and toggleInverted do
    private var inverted = false

    private var enabled = true
    private val isEnabled: Boolean get() = enabled

    private fun showRecordButton() {
        // A disabled controller ignores the call entirely and leaves shown unchanged.
        if (!isEnabled) return

        if (!shown) {
            recordButton.visibility = View.VISIBLE
            recordButton.startAnimation(RecordAnimations.showAnimation())
            shown = true
            animator.showView()
        }
    }

    private fun hideRecordButton() {
        if (!isEnabled) return

        if (shown) {
            // The ring is removed before the button's own hide animation starts.
            animator.hideView()
            recordButton.startAnimation(RecordAnimations.hideAnimation())
            // Visibility goes to GONE right after the hide animation is started, not when it ends.
            recordButton.visibility = View.GONE
            shown = false
        }
    }

    fun hideRing() {
        animator.hideView()
    }

    /**
     * The index value is not read; any index change simply brings the button back if it was
     * hidden.
     */
    fun onIndexChanged(index: Int) {
        showRecordButton()
    }

    /**
     * 隐藏录制按钮，并停止后续的显示与隐藏
     */
    override fun disable(value: Boolean) {
        recordButton.visibility = View.GONE
        enabled = false
    }

    /**
     * Unlike showRecordButton, this neither checks enabled nor changes shown.
     */
    override fun showRing() {
        animator.showView()
    }

    override fun toggleVisibility() {
        // hide when inverted, otherwise show
        if (inverted) hideRecordButton() else showRecordButton()
    }

    // the opposite of toggleVisibility
    fun toggleInverted() {
        if (inverted) showRecordButton() else hideRecordButton()
    }


}
