package com.ss.android.ugc.aweme.editSticker.text.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerContentListener
import java.io.File

/**
 * The text sticker's input: an edit box whose lines are the sticker's text, with the style,
 * colour and font choices around it. Its click listeners tell the editor through the listeners.
 */
class TextStickerInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextStickerContentListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    interface StyleSwitchListener {
        fun onStyleSwitched(styleOn: Boolean)
    }

    interface TextChangeListener {
        fun onTextChanged(textWraps: List<TextStickerTextWrap>)
    }

    interface GradientListener {
        fun onGradientChanged(enabled: Boolean)
    }

    @JvmField
    var styleSwitchListener: StyleSwitchListener? = null

    @JvmField
    var textChangeListener: TextChangeListener? = null

    @JvmField
    var gradientListener: GradientListener? = null

    @JvmField
    val editText = EditText(context).also { addView(it) }

    /** Each tap takes the next gradient preset (ResetStyleClickListener). */
    @JvmField
    var gradientButton: View = View(context).also { it.setOnClickListener(ResetStyleClickListener(this)) }

    /** The colour swatches (their colours set by the host): a picked colour is the text's. */
    @JvmField
    val colorSelectLayout = ColorSelectLayout(context, null).also {
        it.colorChangeCallback = ColorChangeListener(this)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, (resources.displayMetrics.density * 48).toInt(), Gravity.BOTTOM))
    }

    /** The plain fonts (their list set by the host): a picked font is the text's. */
    @JvmField
    val fontStyleListView = FontStyleListView(context, null, 0).also {
        it.setClickFontStyleListener(FontSelectListener(this))
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, (resources.displayMetrics.density * 48).toInt(), Gravity.TOP))
    }

    /** The background mode and font type of the text being edited, as bindText set them. */
    var bgMode = 0
    var fontType: String? = null
    /** Whether the text being edited is a new sticker rather than one already placed. */
    var isNewText = false

    /**
     * Puts a sticker's text in the edit box with its style: background mode, colour, alignment
     * (1 left, 2 centre, 3 right) and font type; isNew for a new sticker.
     */
    fun bindText(text: String, bgMode: Int, color: Int, align: Int, fontType: String?, isNew: Boolean) {
        this.bgMode = bgMode
        this.fontType = fontType
        isNewText = isNew
        setText(text)
        editText.setSelection(editText.length())
        setTextColor(color)
        editText.gravity = when (align) {
            1 -> Gravity.START or Gravity.CENTER_VERTICAL
            3 -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
    }

    /** The picked one of the style, colour and font tabs. */
    fun selectView(view: View?) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = getChildAt(i) === view
        }
    }

    fun getTextWrapList(): List<TextStickerTextWrap> =
        editText.text.toString().split("\n").map { TextStickerTextWrap(it) }

    override fun setText(string: String) = editText.setText(string)

    override fun setTextWraps(wrap: List<TextStickerTextWrap>) = setText(wrap.joinToString("\n") { it.text })

    override fun setTextFont(fontConfig: FontConfig) {
        val path = fontConfig.localPath
        editText.typeface = if (path != null && File(path).isFile) Typeface.createFromFile(path) else Typeface.DEFAULT
    }

    override fun setTextSize(textSize: Int) {
        editText.textSize = textSize.toFloat()
    }

    override fun setTextColor(textColor: Int) = editText.setTextColor(textColor)
}
