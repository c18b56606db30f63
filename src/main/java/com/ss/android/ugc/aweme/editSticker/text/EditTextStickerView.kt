package com.ss.android.ugc.aweme.editSticker.text

import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import bolts.Task
import com.bytedance.gesture.lib.multi.detector.MoveGestureDetector
import com.bytedance.gesture.lib.multi.listener.SimpleGestureListener
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.view.factory.GestureEvent
import com.bytedance.view.factory.GestureService
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.editSticker.compile.StickerFilePathResolver
import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerEditListener
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerEvent
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerGestureListener
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView
import java.io.File

/**
 * The editor's text stickers, as the text sticker scene (gamora's EditTextStickerScene) drives them:
 * the stickers live in [container]; [showInput] opens [inputLayout] for a new sticker, and
 * [finishInput] turns its text into a sticker in the middle of the container, at most
 * [maxStickerCount] of them and only while [enabled] (the input's done button finishes it);
 * [compileStickers] draws them into image files. On the gesture layer (through the view model's
 * TextStickerGestureListener) a tapped sticker is picked and its text opened again in the input, a
 * dragged one goes on top and follows the finger (the interact listener snapping it), and one let
 * go on the delete area at the bottom is removed.
 */
class EditTextStickerView(
    val activity: FragmentActivity,
    val gestureService: GestureService,
    private val container: FrameLayout,
    private val inputLayout: TextStickerInputLayout,
    val interactListener: StickerInteractListener,
    val videoEditor: LiveData<VideoEditor>,
    val watermark: LiveWatermarkProvider?,
    private val maxStickerCount: Int,
) {
    /** Whether text stickers can be added now. */
    var enabled = true

    val stickers = mutableListOf<TextStickerView>()

    /** The sticker layer's pieces (handed on by the text sticker scene): a tapped sticker is picked, a dragged one goes on top, an edit is told as it starts and ends. */
    var selectAction: ((TextStickerView) -> Unit)? = null
    var swapAction: ((TextStickerView, TextStickerView) -> Unit)? = null
    var editListener: TextStickerEditListener? = null

    /** The placed sticker whose text the input edits; null while it makes a new one. */
    private var editing: TextStickerView? = null
    /** The sticker under the finger, and where the finger has taken it (before snapping). */
    private var dragged: TextStickerView? = null
    private var dragX = 0f
    private var dragY = 0f

    /** Where a dragged sticker is let go to remove it; shows while one is dragged. */
    val deleteArea = TextView(activity).apply {
        setText(R.string.text_sticker_delete)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(0xCCE53935.toInt())
        visibility = View.GONE
    }

    /** The stickers' answers to the touches on the preview. */
    private val gestures = object : SimpleGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            dragged = stickerAt(e)
            return dragged != null
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val sticker = stickerAt(e) ?: return false
            edit(sticker)
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) = dragged != null

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) = dragged != null

        override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
            val sticker = dragged ?: return false
            swapAction?.invoke(stickers.last(), sticker)
            stickers.remove(sticker)
            stickers.add(sticker)
            sticker.bringToFront()
            dragX = sticker.centerX
            dragY = sticker.centerY
            deleteArea.visibility = View.VISIBLE
            return true
        }

        override fun onMove(detector: MoveGestureDetector, dx: Float, dy: Float): Boolean {
            val sticker = dragged ?: return false
            dragX += dx
            dragY += dy
            val layer = stickers.indexOf(sticker)
            sticker.moveBy(interactListener.adjustHorizontal(dragX.toInt(), layer, true, false) - sticker.centerX,
                    interactListener.adjustVertical(dragY.toInt(), layer, true, false) - sticker.centerY)
            return true
        }

        override fun onUp(e: MotionEvent): Boolean {
            val sticker = dragged ?: return false
            if (deleteArea.visibility == View.VISIBLE && e.y >= container.height - deleteArea.layoutParams.height) remove(sticker)
            deleteArea.visibility = View.GONE
            dragged = null
            interactListener.onRelease()
            return true
        }
    }

    /**
     * The input starts hidden; its done button turns the text into a sticker. The stickers take the
     * touches on the gesture layer before the layers under them (the filter swipe).
     */
    fun init() {
        inputLayout.visibility = View.GONE
        inputLayout.doneListener = Runnable { finishInput() }
        container.addView(deleteArea, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (80 * activity.resources.displayMetrics.density).toInt(), Gravity.BOTTOM))
        val viewModel = JediViewModelProviders.of(activity).get(EditTextStickerViewModel::class.java)
        viewModel.gestureHandler = gestures
        gestureService.register(GestureEvent(1, this, Forwarder(TextStickerGestureListener(viewModel))))
    }

    /** The topmost sticker whose text is within a finger's reach (24 dp) of the touch. */
    private fun stickerAt(e: MotionEvent): TextStickerView? {
        val reach = 24 * activity.resources.displayMetrics.density
        return stickers.lastOrNull { RectF(it.updateHelpRect()).apply { inset(-reach, -reach) }.contains(e.x, e.y) }
    }

    /** Picks [sticker] and opens its text in the input. */
    private fun edit(sticker: TextStickerView) {
        val data = sticker.data ?: return
        selectAction?.invoke(sticker)
        editListener?.onEditStickerWithState(sticker, TextStickerEvent(isFinish = false, isDirty = false))
        editing = sticker
        inputLayout.bindText(data.textStr, data.bgMode, data.color, data.align, data.fontType, false)
        inputLayout.visibility = View.VISIBLE
        inputLayout.editText.requestFocus()
    }

    private fun remove(sticker: TextStickerView) {
        container.removeView(sticker)
        stickers.remove(sticker)
    }

    fun onActivityCreated() {}

    fun onStart() {}

    /** Leaving the page keeps what was typed: it becomes a sticker. */
    fun onStop() {
        if (inputLayout.visibility == View.VISIBLE) finishInput()
    }

    fun onDestroyView() {
        stickers.forEach { container.removeView(it) }
        stickers.clear()
        interactListener.onDetach()
    }

    /** Opens an empty input for a new sticker; false while disabled or full. */
    fun showInput(): Boolean {
        if (!enabled || stickers.size >= maxStickerCount) return false
        inputLayout.bindText("", 0, inputLayout.editText.currentTextColor, 2, null, true)
        inputLayout.visibility = View.VISIBLE
        inputLayout.editText.requestFocus()
        return true
    }

    /**
     * Closes the input; a text that is not blank becomes a new sticker, which is returned. A placed
     * sticker being edited takes the text instead (a blank one removes it).
     */
    fun finishInput(): TextStickerView? {
        inputLayout.visibility = View.GONE
        val lines = inputLayout.getTextWrapList()
        val text = lines.joinToString("\n") { it.text }
        editing?.let { sticker ->
            editing = null
            if (text.isBlank()) remove(sticker) else sticker.data = inputData(lines, text)
            editListener?.onEditStickerWithState(sticker, TextStickerEvent(isFinish = true, isDirty = false))
            return sticker
        }
        if (text.isBlank() || !enabled || stickers.size >= maxStickerCount) return null
        val sticker = TextStickerView(container.context)
        sticker.data = inputData(lines, text)
        sticker.centerX = container.width / 2f
        sticker.centerY = container.height / 2f
        container.addView(sticker, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        stickers.add(sticker)
        return sticker
    }

    /**
     * Each sticker drawn alone over the container into its PNG under draftDir
     * (StickerFilePathResolver's names), with its text; a sticker that could not be written is left out.
     */
    fun compileStickers(draftDir: String): Task<List<TextStickerCompileResult>> {
        File(draftDir).mkdirs()
        val resolver = StickerFilePathResolver()
        val tasks = stickers.mapIndexed { index, sticker ->
            resolver.compileSticker(draftDir, index, container, sticker, container.width, container.height, 0, 0)
                .onSuccess { task -> task.result?.let { TextStickerCompileResult(sticker.data, it) } }
        }
        return Task.whenAllResult(tasks).onSuccess { task -> task.result.filterNotNull() }
    }

    private fun inputData(lines: List<TextStickerTextWrap>, text: String) = TextStickerData(textWrapList = lines, textStr = text,
            bgMode = inputLayout.bgMode, color = inputLayout.editText.currentTextColor, fontType = inputLayout.fontType ?: "")

    /** The text of the stickers, one a line, or null when there is none. */
    fun getTemplateText(): String? =
        stickers.mapNotNull { it.data?.textStr }.filter { it.isNotEmpty() }.joinToString("\n").ifEmpty { null }

    /** The gesture layer's listener that hands the touches on to a sticker gesture listener. */
    private class Forwarder(private val to: SimpleGestureListener) : com.bytedance.view.factory.gesture.listener.SimpleGestureListener() {
        override fun onDown(event: MotionEvent?) = event != null && to.onDown(event)
        override fun onUp(event: MotionEvent?) = event != null && to.onUp(event)
        override fun onSingleTapConfirmed(event: MotionEvent?) = event != null && to.onSingleTapConfirmed(event)
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) =
            e1 != null && e2 != null && to.onScroll(e1, e2, distanceX, distanceY)
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) =
            e1 != null && e2 != null && to.onFling(e1, e2, velocityX, velocityY)
        override fun onMoveBegin(detector: com.bytedance.view.gesture.core.detector.MoveGestureDetector?) = detector != null && to.onMoveBegin(detector)
        override fun onMove(detector: com.bytedance.view.gesture.core.detector.MoveGestureDetector?, dx: Float, dy: Float) =
            detector != null && to.onMove(detector, dx, dy)
    }
}
