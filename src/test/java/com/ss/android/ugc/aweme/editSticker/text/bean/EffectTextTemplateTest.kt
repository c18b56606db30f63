/*
 * Builds Effect objects in memory from an id, extra JSON and an unzip dir, wraps them in a channel
 * response and feeds them through EffectChannelConverter. They become a font list first, then a
 * template whose layout is filled only after awaitFetchEffects receives those fonts. Another test
 * loads templates through TextStickerEffectLoader against the EffectServer rule with a temp dir
 * holding files for only one effect. The last test covers EffectTextConverter.mergeParagraphs.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.editSticker.text.effect.TextStickerEffectLoader
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.aweme.effectplatform.EffectServer
import com.ss.android.ugc.aweme.feed.LocalServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A text template of the text sticker panel is read from its effect and turned into a layout
 * ready to draw, with the fonts its texts name.
 */
@RunWith(RobolectricTestRunner::class)
class EffectTextTemplateTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * File names inside extra are resolved against unzipPath, so "/fonts/f1" with "a.ttf" gives
     * "/fonts/f1/a.ttf".
     */
    private fun effect(id: String, extra: String, dir: String) = Effect().apply {
        effectId = id
        resourceId = id
        this.extra = extra
        unzipPath = dir
    }

    private fun channel(vararg effects: Effect) = EffectChannelResponse("text").apply {
        allCategoryEffects = effects.toList()
    }

    @Test
    fun templateLayoutIsReadWithItsFonts() {
        // The "broken" effect's extra is not JSON, so it is left out and two fonts remain.
        val fonts = EffectChannelConverter.convertToFontStickers(channel(
            effect("font1", """{"font_file_name":"a.ttf"}""", "/fonts/f1"),
            effect("font2", """{"font_file_name":"b.ttf"}""", "/fonts/f2"),
            effect("broken", "not json", "/fonts/x")))
        assertEquals(listOf("font1", "font2"), fonts.map { it.effect.effectId })
        assertEquals("/fonts/f1/a.ttf", fonts[0].extra.filePath)

        val extra = """{"layout_type":0,"orientation":1,"padding_start":4,"text_configs":[
            {"text_size":20,"typeface_id":"font1","gravity":1,"font_style":7,"paint_style":1,
             "text_color_start":"#ff0000","text_color_end":"#0000ff","gradient_type":1,
             "bg_configs":[{"bg_name":"bg.png","dimen_mode_width":1,"width":10}],
             "stroke_configs":[{"stroke_width":2,"stroke_color":"#00ff00","stroke_join":9}]}]}"""
        // single() fails unless exactly one template is converted.
        val template = EffectChannelConverter.convertResponse(channel(effect("t1", extra, "/t"))).single()
        // Converting does not read the layout; it stays null until awaitFetchEffects runs.
        assertNull(template.layoutConfig)
        runBlocking { template.awaitFetchEffects(context, fonts) }

        // The template keeps only the fonts its text configs name through typeface_id: font1, not
        // font2.
        assertEquals(listOf("font1"), template.fonts.map { it.effect.effectId })
        // Sizes in extra are in dp: each is multiplied by the display density and truncated, so
        // padding 4 becomes (4 * density).toInt().
        val density = context.resources.displayMetrics.density
        val layout = template.layoutConfig!!
        assertEquals(LayoutType.LINEAR, layout.layoutType)
        assertEquals((4 * density).toInt(), layout.paddingStart)
        val text = layout.textConfigs.single()
        assertEquals((20 * density).toInt(), text.textSize)
        assertEquals(Pair("font1", "/fonts/f1/a.ttf"), text.typeface)
        // layout_type 0 maps to LINEAR and gravity 1 maps to Gravity.START.
        assertEquals(Gravity.START, text.gravity)
        // only font styles 0..3 are kept
        assertEquals(-1, text.fontType)
        // paint_style 1 maps to STROKE.
        assertEquals(Paint.Style.STROKE, text.paintStyle)
        // Hex strings become color ints, so "#ff0000" gives Color.RED.
        assertEquals(Color.RED, text.textColorStart)
        // gradient_type 1 maps to AnimationType.LINEAR.
        assertEquals(AnimationType.LINEAR, text.gradientType)
        // There is no shadow key in the JSON, so there is no shadow config.
        assertNull(text.shadowConfig)
        val bg = text.bgConfigs.single()
        // Background file names are resolved against the template's own unzip dir, "/t".
        assertEquals("/t/bg.png", bg.bgName)
        assertEquals(DimenMode.DIMENSION, bg.dimenModeWidth)
        // dimen_mode_width 1 gives DIMENSION; the height mode is not given and defaults to
        // MATCH_PARENT.
        assertEquals(DimenMode.MATCH_PARENT, bg.dimenModeHeight)
        // an unknown join falls back to ROUND
        val stroke = text.strokeConfigs.single()
        assertEquals(Paint.Join.ROUND, stroke.strokeJoin)
        assertEquals(Color.GREEN, stroke.strokeColor)
    }

    @Test
    fun templateWithoutLayoutStaysNotReady() {
        // The extra "{oops" cannot be parsed, so awaitFetchEffects leaves the template without a
        // layout instead of failing.
        val template = EffectTextBean(effect("t2", "{oops", "/t"))
        runBlocking { template.awaitFetchEffects(context, emptyList()) }
        assertNull(template.layoutConfig)
    }

    @get:Rule
    val server = EffectServer()

    @Test
    fun panelReadsDownloadedTemplatesAndLeavesTheRestToTheDownloads() {
        // Only "got" has files under the platform dir, here bg.png; "missing" has none.
        val dir = createTempDir().apply { resolve("got").mkdirs(); resolve("got/bg.png").writeText("x") }
        server.add("text", "text", "got").extra = "{}"
        server.add("text", "text", "missing").extra = "{}"
        var beans: List<EffectTextBean>? = null
        // The Unconfined dispatcher starts the coroutine on this thread; the result is set later,
        // so the test polls for it with waitFor.
        GlobalScope.launch(Dispatchers.Unconfined) { beans = TextStickerEffectLoader(context, EffectPlatform(dir)).loadTexts("text", false) }
        LocalServer.waitFor { beans != null }
        val loaded = beans!!

        assertEquals(listOf(false, true), loaded.map { it.isReady() })
        // Only one of the two loaded templates gets its layout read during loading; the other is
        // left with none.
        assertNotNull(loaded[0].layoutConfig)
        assertNull(loaded[1].layoutConfig)
    }

    @Test
    fun paragraphsMergeKeepingTheVisibleCursor() {
        val merged = EffectTextConverter.mergeParagraphs(listOf(
            TextContent("ab", 2, false, false),
            TextContent("  ", 0, false, false),
            TextContent("cde", 1, false, true)))
        // blank paragraphs are dropped; the cursor moves past "ab\n"
        assertEquals("ab\ncde", merged.text)
        // The cursor of 1 inside "cde" is offset by the 3 characters of "ab\n", which gives 4.
        assertEquals(4, merged.cursor)
        assertTrue(merged.visible)
        assertFalse(merged.highlighted)

        // with no visible text the first paragraph is kept as it is
        val blank = EffectTextConverter.mergeParagraphs(listOf(
            TextContent(" ", 1, true, false), TextContent("x", 1, true, false)))
        assertEquals(" ", blank.text)
        // The first paragraph's flags come back along with its text; "x" is not merged in.
        assertTrue(blank.highlighted)
        // An empty list gives empty text rather than an error.
        assertEquals("", EffectTextConverter.mergeParagraphs(emptyList()).text)
    }
}
