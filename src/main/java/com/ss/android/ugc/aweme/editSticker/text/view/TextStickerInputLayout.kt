package com.ss.android.ugc.aweme.editSticker.text.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientPresets
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.font.EditStickerFontStyleManager
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig
import com.ss.android.ugc.aweme.editSticker.text.font.FontLoadListener
import com.ss.android.ugc.aweme.editSticker.text.gesture.TextStickerContentListener
import com.ss.android.ugc.tools.view.ViewBackgroundUtils

/**
 * The text sticker's input: an edit box whose lines are the sticker's text, with the style,
 * gradient, colour and font choices around it and a done button. Its click listeners tell the
 * editor through the listeners.
 */
class TextStickerInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextStickerContentListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** The colours of the text's swatches. */
        @JvmField
        val TEXT_COLORS = intArrayOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE)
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

    private val barHeight = (resources.displayMetrics.density * 48).toInt()

    /** The bar over the input: the style switch, the gradient, the colour and font tabs and done. */
    private val bar = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP)) }

    /** Switches the text's background on and off (StyleOnClickListener / StyleOffClickListener). */
    @JvmField
    val styleButton = barButton(R.string.text_sticker_style)

    /** Each tap takes the next gradient preset (ResetStyleClickListener). */
    @JvmField
    var gradientButton: View = View(context).also {
        it.setOnClickListener(ResetStyleClickListener(this))
        it.background = ViewBackgroundUtils.createBackground(GradientPresets.getInstance().current.colors)
        bar.addView(it, LinearLayout.LayoutParams(barHeight, barHeight))
    }

    /** The tabs of the colour swatches and of the fonts: the picked one shows its choices. */
    @JvmField
    val colorTab = barButton(R.string.text_sticker_color).also { it.setOnClickListener(InputLayoutClickListener(this)) }

    @JvmField
    val fontTab = barButton(R.string.text_sticker_font).also { it.setOnClickListener(InputLayoutClickListener(this)) }

    /** Ends the input: the host's doneListener takes the text. */
    @JvmField
    val doneButton = barButton(R.string.text_sticker_done).also { it.setOnClickListener { doneListener?.run() } }

    @JvmField
    var doneListener: Runnable? = null

    /** The colour swatches: a picked colour is the text's. */
    @JvmField
    val colorSelectLayout = ColorSelectLayout(context, null).also {
        it.colorChangeCallback = ColorChangeListener(this)
        it.setColors(TEXT_COLORS)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM))
    }

    /** The plain fonts (their list set by the host): a picked font is the text's. */
    @JvmField
    val fontStyleListView = FontStyleListView(context, null, 0).also {
        it.setClickFontStyleListener(FontSelectListener(this))
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM))
    }

    init {
        // The style switch changes the text's background mode unless the host listens instead.
        styleSwitchListener = object : StyleSwitchListener {
            override fun onStyleSwitched(styleOn: Boolean) = setStyle(if (styleOn) 1 else 0)
        }
        setStyle(0)
        selectView(colorTab)
    }

    private fun barButton(text: Int): TextView = TextView(context).also {
        it.setText(text)
        it.gravity = Gravity.CENTER
        it.setTextColor(Color.WHITE)
        bar.addView(it, LinearLayout.LayoutParams(0, barHeight, 1f))
    }

    /** Background mode 1 puts the text on a box, 0 leaves it plain; the style switch then offers the other one. */
    fun setStyle(bgMode: Int) {
        this.bgMode = bgMode
        styleButton.isSelected = bgMode != 0
        styleButton.setOnClickListener(if (bgMode != 0) StyleOffClickListener(this) else StyleOnClickListener(this))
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
        setStyle(bgMode)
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

    /** The picked one of the colour and font tabs; its choices show. */
    fun selectView(view: View?) {
        colorTab.isSelected = view === colorTab
        fontTab.isSelected = view === fontTab
        colorSelectLayout.visibility = if (colorTab.isSelected) View.VISIBLE else View.GONE
        fontStyleListView.visibility = if (fontTab.isSelected) View.VISIBLE else View.GONE
        if (fontTab.isSelected) showFonts()
    }

    /** Lists the font panel's fonts; with none yet, the list asks the panel and is listed again once they come. */
    private fun showFonts() {
        val manager = EditStickerFontStyleManager.getInstance()
        manager.setFontListListener(object : FontLoadListener {
            override fun onFontLoaded(config: FontConfig, newLoad: Boolean, fromServer: Boolean) {}

            override fun onFontFinished(fromServer: Boolean) {
                manager.setFontListListener(null)
                if (manager.fontConfigMap.isNotEmpty()) fontStyleListView.setFontList(ArrayList(manager.fontConfigMap.values))
            }
        })
        fontStyleListView.setFontList(ArrayList(manager.fontConfigMap.values))
    }

    fun getTextWrapList(): List<TextStickerTextWrap> =
        editText.text.toString().split("\n").map { TextStickerTextWrap(it) }

    override fun setText(string: String) = editText.setText(string)

    override fun setTextWraps(wrap: List<TextStickerTextWrap>) = setText(wrap.joinToString("\n") { it.text })

    /** The picked (downloaded) font is the text's: its typeface and its font type. */
    override fun setTextFont(fontConfig: FontConfig) {
        fontType = fontConfig.fontFileName
        editText.typeface = EditStickerFontStyleManager.getInstance().getTypeface(fontConfig.fontFileName) ?: Typeface.DEFAULT
    }

    override fun setTextSize(textSize: Int) {
        editText.textSize = textSize.toFloat()
    }

    override fun setTextColor(textColor: Int) = editText.setTextColor(textColor)
}
