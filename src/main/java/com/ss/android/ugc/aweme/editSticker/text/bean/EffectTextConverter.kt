/*
 * Turns outer text-sticker configs into inner configs ready for drawing, and merges a list of
 * paragraphs into one TextContent. convertLayoutConfig is the public entry point. It converts each
 * text config, and each text config in turn converts its cover, stroke, background and shadow
 * configs. Along the way it scales dp lengths to pixels through DimenUtils with the given Context,
 * parses color strings with Color.parseColor and maps stored ints to enums. Each method except
 * hasVisibleText first calls PatchProxy.proxy with the shared changeQuickRedirect. When
 * isSupported is true, the method returns the proxy's result and skips its own body.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.tools.utils.DimenUtils

object EffectTextConverter {
    /**
     * Shared redirect handed to every PatchProxy.proxy call in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun dpToPx(context: Context, f: Float): Float {
        PatchProxy.proxy(
            arrayOf(context, f), null, changeQuickRedirect, true, 91688
        ).run { if (isSupported) return result as Float }
        return DimenUtils.dpToPx(context, f)
    }

    /**
     * Converts through the Float overload and then truncates toward zero, so 4.7 px becomes 4 and
     * -0.5 becomes 0. Every Int padding, margin and size in the inner configs goes through here.
     */
    private fun dpToPxInt(context: Context, i: Int): Int {
        PatchProxy.proxy(
            arrayOf(context, i), null, changeQuickRedirect, true, 91694
        ).run { if (isSupported) return result as Int }
        return DimenUtils.dpToPx(context, i.toFloat()).toInt()
    }

    /**
     * Maps a stored ordinal to a Paint.Join. An ordinal that matches none of the three joins, such
     * as -1 or 7, yields ROUND.
     */
    private fun strokeJoinFromOrdinal(i: Int): Paint.Join {
        PatchProxy.proxy(
            arrayOf(i), null, changeQuickRedirect, true, 91695
        ).run { if (isSupported) return result as Paint.Join }
        if (i == Paint.Join.ROUND.ordinal) {
            return Paint.Join.ROUND
        }
        if (i == Paint.Join.BEVEL.ordinal) {
            return Paint.Join.BEVEL
        }
        return if (i == Paint.Join.MITER.ordinal) {
            Paint.Join.MITER
        } else Paint.Join.ROUND
    }

    /**
     * Builds one InnerEffectTextConfig. It converts the cover, stroke and background lists in
     * their original order, then scales the dp lengths to pixels. Layer weight, max lines, spacing
     * multiplier, letter spacing and cursor color are copied unchanged. str is only used to prefix
     * background names, and list only supplies the typeface pair.
     */
    private fun convertTextConfig(
        textConfig: OuterEffectTextConfig,
        context: Context,
        str: String,
        list: List<Pair<String, String>>
    ): InnerEffectTextConfig {
        PatchProxy.proxy(
            arrayOf(
                textConfig,
                context,
                str,
                list
            ),
            null,
            changeQuickRedirect,
            true,
            91691
        ).run {
            if (isSupported) return result as InnerEffectTextConfig
        }
        val coverConfigs = ArrayList<InnerEffectTextCoverConfig>()
        for (coverConfig in textConfig.coverConfigs) {
            coverConfigs.add(convertCoverConfig(coverConfig, context))
        }
        val strokeConfigs = ArrayList<InnerEffectTextStrokeConfig>()
        for (strokeConfig in textConfig.strokeConfigs) {
            strokeConfigs.add(convertStrokeConfig(strokeConfig, context))
        }
        val bgConfigs = ArrayList<InnerEffectTextBgConfig>()
        for (bgConfig in textConfig.bgConfigs) {
            // Each background is converted inline under its own proxy check. Its name is str
            // followed by bgName, so a str of "x/" and a bgName of "bg" give "x/bg". Its width and
            // height modes go through DimenMode.fromMode.
            bgConfigs.add(
                PatchProxy.proxy(
                    arrayOf(bgConfig, context, str),
                    null,
                    changeQuickRedirect,
                    true,
                    91689
                ).run { if (isSupported) result as InnerEffectTextBgConfig else InnerEffectTextBgConfig(
                    str + bgConfig.bgName,
                    bgConfig.isNinePatch,
                    bgConfig.ninePatchInfo,
                    bgConfig.gravity,
                    DimenMode.Companion.fromMode(bgConfig.dimenModeWidth),
                    DimenMode.Companion.fromMode(bgConfig.dimenModeHeight),
                    dpToPxInt(context, bgConfig.width),
                    dpToPxInt(context, bgConfig.height),
                    dpToPxInt(context, bgConfig.marginStart),
                    dpToPxInt(context, bgConfig.marginEnd),
                    dpToPxInt(context, bgConfig.marginTop),
                    dpToPxInt(context, bgConfig.marginBottom)
                )
                }
            )
        }
        // Typeface matching this config, or null when none is registered
        val pair = list.firstOrNull { it.first == textConfig.typefaceId }
        val paddingStart = dpToPxInt(context, textConfig.paddingStart)
        val paddingEnd = dpToPxInt(context, textConfig.paddingEnd)
        val paddingTop = dpToPxInt(context, textConfig.paddingTop)
        val paddingBottom = dpToPxInt(context, textConfig.paddingBottom)
        val layerWeight = textConfig.layerWeight
        val marginStart = dpToPxInt(context, textConfig.marginStart)
        val marginEnd = dpToPxInt(context, textConfig.marginEnd)
        val marginTop = dpToPxInt(context, textConfig.marginTop)
        val marginBottom = dpToPxInt(context, textConfig.marginBottom)
        val textSize = dpToPxInt(context, textConfig.textSize)
        val maxLine = textConfig.maxLine
        val minWidth = dpToPxInt(context, textConfig.minWidth)
        val minHeight = dpToPxInt(context, textConfig.minHeight)
        // Color.parseColor throws IllegalArgumentException for a string it does not recognize, and
        // nothing here catches it, so the whole conversion fails.
        val parseColor = Color.parseColor(textConfig.placeholderStringColor)
        val fontStyle = textConfig.fontStyle
        // Font styles 0 to 3 pass through unchanged; any other value, such as 4, becomes -1.
        val fontType = if (fontStyle != 0) {
            if (fontStyle != 1) {
                if (fontStyle != 2) {
                    if (fontStyle != 3) {
                        -1
                    } else {
                        3
                    }
                } else {
                    2
                }
            } else {
                1
            }
        } else {
            0
        }
        val paintStyleFromOrdinal = paintStyleFromOrdinal(textConfig.paintStyle)
        val parseColor2 = Color.parseColor(textConfig.textColorStart)
        val parseColor3 = Color.parseColor(textConfig.textColorEnd)
        // Gradient type and orientation ints are mapped through the fromValue lookups of their
        // enums.
        val fromValue = AnimationType.Companion.fromValue(textConfig.gradientType)
        val fromValue2 = Orientation.Companion.fromValue(textConfig.gradientOrientation)
        val gravity = textConfig.gravity
        // Text gravity is resolved under its own proxy check. START and END map to Gravity.START
        // and Gravity.END, while CENTER and any unmatched value both give 17.
        val textGravity = PatchProxy.proxy(
            arrayOf(gravity),
            null,
            changeQuickRedirect,
            true,
            91693
        ).run {
            if (isSupported) {
                result as Int
            } else if (gravity == TextGravity.CENTER.gravity) {
                17
            } else if (gravity == TextGravity.START.gravity) {
                Gravity.START
            } else if (gravity == TextGravity.END.gravity) {
                Gravity.END
            } else {
                17
            }
        }
        val spacingMult = textConfig.spacingMult
        // Only the extra line spacing is scaled, and it stays a Float; spacingMult and
        // spacingLetter are copied unscaled.
        val spacingAdd = dpToPx(context, textConfig.spacingAdd)
        val spacingLetter = textConfig.spacingLetter
        val cursorColor = textConfig.cursorColor
        val shadowConfig = textConfig.shadowConfig
        // The argument order must match InnerEffectTextConfig's constructor. The shadow is
        // converted only when it is present and stays null otherwise.
        return InnerEffectTextConfig(
            paddingStart,
            paddingEnd,
            paddingTop,
            paddingBottom,
            layerWeight,
            marginStart,
            marginEnd,
            marginTop,
            marginBottom,
            textSize,
            maxLine,
            minWidth,
            minHeight,
            parseColor,
            pair,
            fontType,
            paintStyleFromOrdinal,
            parseColor2,
            parseColor3,
            fromValue,
            fromValue2,
            textGravity,
            spacingMult,
            spacingAdd,
            spacingLetter,
            cursorColor,
            strokeConfigs,
            coverConfigs,
            bgConfigs,
            if (shadowConfig != null) convertShadowConfig(
                shadowConfig,
                context
            ) else null
        )
    }

    /**
     * Converts one cover layer: its own stroke list, the two gradient colors, the gradient type
     * and orientation, and the paint style. Its offsets become Float pixels, and its shadow is
     * converted only when it is non-null.
     */
    private fun convertCoverConfig(
        coverConfig: OuterEffectTextCoverConfig,
        context: Context
    ): InnerEffectTextCoverConfig {
        PatchProxy.proxy(
            arrayOf(coverConfig, context),
            null,
            changeQuickRedirect,
            true,
            91686
        ).run { if (isSupported) return result as InnerEffectTextCoverConfig }
        val coverStrokeConfigs = ArrayList<InnerEffectTextStrokeConfig>()
        for (strokeConfig in coverConfig.strokeConfigs) {
            coverStrokeConfigs.add(convertStrokeConfig(strokeConfig, context))
        }
        val parseColor = Color.parseColor(coverConfig.textColorStart)
        val parseColor2 = Color.parseColor(coverConfig.textColorEnd)
        val fromValue = AnimationType.Companion.fromValue(coverConfig.gradientType)
        return InnerEffectTextCoverConfig(
            parseColor,
            parseColor2,
            fromValue,
            Orientation.Companion.fromValue(coverConfig.gradientOrientation),
            paintStyleFromOrdinal(coverConfig.paintStyle),
            dpToPx(context, coverConfig.offsetX),
            dpToPx(context, coverConfig.offsetY),
            coverStrokeConfigs,
            coverConfig.shadowConfig?.let { convertShadowConfig(it, context) }
        )
    }

    /**
     * Converts each text config in list order, passing along the same context, str and list. It
     * maps layoutType through LayoutType.fromValue, scales the four paddings to Int pixels and
     * copies orientation and rotation unchanged. An empty textConfigs list gives a layout with no
     * text configs.
     */
    @JvmStatic
    fun convertLayoutConfig(
        layoutConfig: OuterEffectTextLayoutConfig,
        context: Context,
        str: String,
        list: List<Pair<String, String>>
    ): InnerEffectTextLayoutConfig {
        PatchProxy.proxy(
            arrayOf<Any?>(
                layoutConfig,
                context,
                str,
                list
            ),
            null,
            changeQuickRedirect,
            true,
            91692
        ).run {
            if (isSupported) return result as InnerEffectTextLayoutConfig
        }
        val textConfigs = ArrayList<InnerEffectTextConfig>()
        for (textConfig in layoutConfig.textConfigs) {
            textConfigs.add(convertTextConfig(textConfig, context, str, list))
        }
        val fromValue = LayoutType.Companion.fromValue(layoutConfig.layoutType)
        return InnerEffectTextLayoutConfig(
            fromValue,
            layoutConfig.orientation,
            layoutConfig.rotation,
            dpToPxInt(context, layoutConfig.paddingStart),
            dpToPxInt(context, layoutConfig.paddingEnd),
            dpToPxInt(context, layoutConfig.paddingTop),
            dpToPxInt(context, layoutConfig.paddingBottom),
            textConfigs
        )
    }

    /**
     * Radius and both offsets become Float pixels, and the color string is parsed with
     * Color.parseColor.
     */
    private fun convertShadowConfig(
        shadowConfig: OuterEffectTextShadowConfig,
        context: Context
    ): InnerEffectTextShadowConfig {
        PatchProxy.proxy(
            arrayOf(shadowConfig, context),
            null,
            changeQuickRedirect,
            true,
            91685
        ).run {
            if (isSupported) return result as InnerEffectTextShadowConfig
        }
        return InnerEffectTextShadowConfig(
            dpToPx(context, shadowConfig.radius),
            dpToPx(context, shadowConfig.offsetX),
            dpToPx(context, shadowConfig.offsetY),
            Color.parseColor(shadowConfig.color)
        )
    }

    /**
     * Width becomes Float pixels and the color is parsed. The join ordinal goes through
     * strokeJoinFromOrdinal, so an unknown join becomes ROUND.
     */
    private fun convertStrokeConfig(
        strokeConfig: OuterEffectTextStrokeConfig,
        context: Context
    ): InnerEffectTextStrokeConfig {
        PatchProxy.proxy(
            arrayOf(strokeConfig, context),
            null,
            changeQuickRedirect,
            true,
            91696
        ).run {
            if (isSupported) {
                return result as InnerEffectTextStrokeConfig
            }
        }
        return InnerEffectTextStrokeConfig(
            dpToPx(context, strokeConfig.strokeWidth),
            Color.parseColor(strokeConfig.strokeColor),
            strokeJoinFromOrdinal(strokeConfig.strokeJoin)
        )
    }

    /**
     * A paragraph counts as having visible text only when it is not highlighted and its text is
     * non-blank after trim. So "  " returns false, and so does any highlighted paragraph. Unlike
     * the other methods, this one makes no proxy check.
     */
    private fun hasVisibleText(textContent: TextContent): Boolean {
        if (textContent.highlighted) {
            return false
        }
        return textContent.text.trim().length > 0
    }

    // Joins the paragraphs that have visible text with line breaks and maps the cursor into the joined text
    @JvmStatic
    fun mergeParagraphs(list: List<TextContent>): TextContent {
        val textContent: TextContent
        val builder = StringBuilder("")
        var tCursor = 0
        var isUseOneTemplate: Boolean
        var container: TextContent?

        PatchProxy.proxy(
            arrayOf(list), null, changeQuickRedirect, true, 91687
        ).run {
            if (isSupported) return result as TextContent
        }

        // An empty list yields a default TextContent.
        if (list.isEmpty()) {
            return TextContent()
        }
        // A single paragraph is copied as it is, even if it is blank or highlighted, and its own
        // visible flag becomes the result's last flag.
        if (list.size == 1) {
            builder.append(list[0].text)
            tCursor = list[0].cursor
            isUseOneTemplate = list[0].highlighted
            textContent = TextContent(
                builder.toString(),
                tCursor,
                isUseOneTemplate,
                list.any { it.visible }
            )
        } else {
            // With several paragraphs, this scan only decides whether any paragraph has visible
            // text at all.
            var tempWrapListsContent: TextContent? = null
            for (tempWrapListContent in list) {
                if (hasVisibleText(tempWrapListContent)) {
                    tempWrapListsContent = tempWrapListContent
                    break
                }
            }
            if (tempWrapListsContent != null) {
                val resultTextList = ArrayList<TextContent>()
                for (t in list) {
                    if (hasVisibleText(t)) {
                        resultTextList.add(t)
                    }
                }
                // If exactly one paragraph survives the filter, its text, cursor and highlighted
                // flag are returned directly. The visible flag still looks at the whole input
                // list.
                if (resultTextList.size == 1) {
                    builder.append(resultTextList[0].text)
                    tCursor = resultTextList[0].cursor
                    isUseOneTemplate = resultTextList[0].highlighted
                    container = TextContent(
                        builder.toString(),
                        tCursor,
                        isUseOneTemplate,
                        list.any { it.visible }
                    )
                    return container
                }
                // Joins the surviving paragraphs with "\n". The cursor of a visible survivor is
                // offset by the joined length before it, and the last visible survivor wins. For
                // example, "ab" followed by a visible "cde" with cursor 2 gives "ab\ncde" and
                // cursor 2 + 3 = 5. If no survivor is visible, the cursor stays 0.
                val length = resultTextList.size
                var index = 0
                while (index < length - 1) {
                    if (resultTextList[index].visible) {
                        tCursor = resultTextList[index].cursor + builder.toString().length

                    }
                    builder.append(resultTextList[index].text)
                    builder.append("\n")
                    index++
                }
                if (resultTextList[resultTextList.size - 1].visible) {
                    tCursor = resultTextList[resultTextList.size - 1].cursor + builder.toString().length
                }
                builder.append(resultTextList[resultTextList.size - 1].text)
            } else {
                // When no paragraph has visible text, the first paragraph's text and cursor are
                // kept and the rest are dropped.
                builder.append(list[0].text)
                tCursor = list[0].cursor
            }
            // The third flag is true only when every input paragraph is highlighted, and the
            // fourth is true when any input paragraph is visible.
            textContent = TextContent(
                builder.toString(),
                tCursor,
                list.none { !it.highlighted },
                list.any { it.visible }
            )
        }

        return textContent
    }

    /**
     * Same ordinal lookup as strokeJoinFromOrdinal, but for Paint.Style; unmatched values fall
     * back to FILL.
     */
    private fun paintStyleFromOrdinal(i: Int): Paint.Style {
        PatchProxy.proxy(
            arrayOf(i),
            null,
            changeQuickRedirect,
            true,
            91690
        ).run {
            if (isSupported) return result as Paint.Style
        }
        if (i == Paint.Style.FILL.ordinal) {
            return Paint.Style.FILL
        }
        if (i == Paint.Style.STROKE.ordinal) {
            return Paint.Style.STROKE
        }
        return if (i == Paint.Style.FILL_AND_STROKE.ordinal) {
            Paint.Style.FILL_AND_STROKE
        } else Paint.Style.FILL
    }
}
