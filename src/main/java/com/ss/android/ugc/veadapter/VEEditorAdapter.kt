package com.ss.android.ugc.veadapter

import com.ss.android.ugc.util.MediaUtil
import com.ss.android.ugc.util.Size
import com.ss.android.vesdk.VEEditor

/**
 * The template player's hold on the video engine's editor ([veEditor]): what it plays, its
 * parameters and flags, each clip's transform and path, and the canvas the template asks for
 * ([configCanvasSize]; 0x0 when the template names none).
 */
class VEEditorAdapter(@JvmField val veEditor: VEEditor) {
    @JvmField
    var configCanvasSize = Size(0, 0)
    private var released = false
    private var data: VideoData? = null
    private val params = HashMap<Int, Int>()
    private val flags = HashMap<Int, Boolean>()
    private val paths = HashMap<String, String>()
    private val transforms = HashMap<String, FloatArray>()

    fun isReleased() = released

    fun release() {
        if (!released) veEditor.destroy()
        released = true
    }

    fun setParam(option: Int, param: Int): Int {
        if (released) return -23
        params[option] = param
        return 0
    }

    fun setFlag(flag: Int, enable: Boolean, extra: Any?): Int {
        if (released) return -23
        flags[flag] = enable
        return 0
    }

    /** Opens the editor on [source]'s videos; the editor's code (0 when it opened). */
    fun setDataSource(source: VideoData?): Int {
        if (released) return -23
        if (source == null || source.videoPaths.isEmpty()) return VEEditor.ERROR_PARAM
        data = source
        return veEditor.init(source.videoPaths, null, null, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL)
    }

    /** Keeps the clip at [path]'s scale, centre, offsets and rotation for the next refresh. */
    fun updateVideoTransform(path: String, scale: Float, cx: Float, dx: Float, cy: Float, dy: Float, needHdr: Boolean, filterParam: String?): Int {
        if (released) return -23
        transforms[path] = floatArrayOf(scale, cx, dx, cy, dy)
        return veEditor.refresh()
    }

    /** Plays [path] in the slot [tag] from now on. */
    fun updateVideoPath(tag: String, path: String): Int {
        if (released) return -23
        paths[tag] = path
        return veEditor.refresh()
    }

    /** The editor's state, by its order: idle, prepared, started, paused, stopped. */
    fun getStatus(): Int = veEditor.state.ordinal

    /** The first video's size as shown, (-1, -1) when nothing is open or it cannot be read. */
    fun getCanvasSize(): Size {
        val path = data?.videoPaths?.firstOrNull() ?: return Size(-1, -1)
        val info = MediaUtil.getImageInfo(path)
        if (info.width <= 0 || info.height <= 0) return Size(-1, -1)
        return if (info.rotation == 90 || info.rotation == 270) Size(info.height, info.width) else Size(info.width, info.height)
    }

    fun commit() {
        if (!released) veEditor.refresh()
    }

    fun prepare(): Int = if (released) -23 else veEditor.prepare()
}
