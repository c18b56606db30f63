package com.ss.android.ugc.aweme.editSticker.text

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import bolts.Task
import com.bytedance.view.factory.GestureService
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.editSticker.compile.StickerFilePathResolver
import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView
import java.io.File

/**
 * The editor's text stickers, as the text sticker scene (gamora's EditTextStickerScene) drives them:
 * the stickers live in [container]; [showInput] opens [inputLayout] for a new sticker, and
 * [finishInput] turns its text into a sticker in the middle of the container, at most
 * [maxStickerCount] of them and only while [enabled] (the input's done button finishes it);
 * [compileStickers] draws them into image files. The video editor, gesture layer, delete
 * listener and watermark are kept for the stickers' moves, which are not written here.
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

    /** The input starts hidden; its done button turns the text into a sticker. */
    fun init() {
        inputLayout.visibility = View.GONE
        inputLayout.doneListener = Runnable { finishInput() }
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

    /** Closes the input; a text that is not blank becomes a new sticker, which is returned. */
    fun finishInput(): TextStickerView? {
        inputLayout.visibility = View.GONE
        val lines = inputLayout.getTextWrapList()
        val text = lines.joinToString("\n") { it.text }
        if (text.isBlank() || !enabled || stickers.size >= maxStickerCount) return null
        val sticker = TextStickerView(container.context)
        sticker.data = TextStickerData(textWrapList = lines, textStr = text, bgMode = inputLayout.bgMode,
                color = inputLayout.editText.currentTextColor, fontType = inputLayout.fontType ?: "")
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

    /** The text of the stickers, one a line, or null when there is none. */
    fun getTemplateText(): String? =
        stickers.mapNotNull { it.data?.textStr }.filter { it.isNotEmpty() }.joinToString("\n").ifEmpty { null }
}
