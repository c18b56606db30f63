/*
 * Copies an InnerEffectTextConfig onto the field's padding, size, line limit, gravity, colours and
 * spacing. It then launches a background refresh, and onDraw paints whatever quadSelectors holds
 * beneath the text.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig
import com.ss.android.ugc.aweme.editSticker.utils.createCoroutineScope
import kotlinx.coroutines.launch

/**
 * One text field of an effect text template: laid out by its config (padding, size, gravity,
 * lines, colours, spacing) and drawn over the config's backgrounds, which BgLoadRefresher decodes
 * off the main thread after each new config.
 */
class EffectEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var config: InnerEffectTextConfig? = null
    private val scope = createCoroutineScope()

    val innerTextConfig: InnerEffectTextConfig?
        get() = config

    /**
     * onDraw paints these in list order, so later entries land on top of earlier ones.
     */
    val quadSelectors = mutableListOf<TextBackground>()

    fun setInnerTextConfig(config: InnerEffectTextConfig) {
        this.config = config
        setPadding(config.paddingStart, config.paddingTop, config.paddingEnd, config.paddingBottom)
        // A zero or negative size or line count keeps the view's current value. A textSize of 48
        // means 48 pixels, not sp.
        if (config.textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize.toFloat())
        if (config.maxLine > 0) maxLines = config.maxLine
        minWidth = config.minWidth
        minHeight = config.minHeight
        gravity = config.gravity
        setHintTextColor(config.placeholderColor)
        setTextColor(config.textColorStart)
        setLineSpacing(config.spacingAdd, config.spacingMult)
        letterSpacing = config.spacingLetter
        // Launched rather than run inline, so this method returns before the backgrounds are
        // ready.
        scope.launch { BgLoadRefresher(this@EffectEditText).refresh() }
    }

    override fun onDraw(canvas: Canvas) {
        for (background in quadSelectors) {
            // Each rect is reset on every draw, so a background always fills the view at its
            // current size.
            background.rect.set(0, 0, width, height)
            val ninePatch = background.ninePatch
            // A nine-patch stretches only its marked regions; without one the whole bitmap is
            // scaled to the rect.
            if (ninePatch != null) ninePatch.draw(canvas, background.rect)
            else canvas.drawBitmap(background.bitmap, null, background.rect, null)
        }
        // The text is drawn last, so it sits above every background.
        super.onDraw(canvas)
    }
}
