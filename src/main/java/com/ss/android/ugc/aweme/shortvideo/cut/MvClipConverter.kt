package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.ugc.aweme.shortvideo.cache.MediaFile
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VEVideoEncodeSettings
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the settings of an export of the cut clips into the workspace's output file: an import
 * takes its size and bitrate from the external settings (JSON) where they are given, a background
 * export the first kept clip's size, turned by the rotation.
 */
object MvClipConverter {
    @JvmStatic
    fun buildImportSettings(clips: List<VideoSegment2>, workspace: MediaFile, bitrate: Int, external: String?): CompileSettings {
        val json = try {
            if (external.isNullOrEmpty()) JSONObject() else JSONObject(external)
        } catch (e: JSONException) {
            JSONObject()
        }
        return CompileSettings(clips, workspace.outputFile.path, null,
            json.optInt("width", -1), json.optInt("height", -1), json.optInt("bitrate", bitrate))
    }

    /** The MV chooser's transcode: the picked clips' kept ranges at the given bitrate, the size kept. */
    @JvmStatic
    fun convertTimeRanges(clips: List<VideoSegment2>, workspace: MediaFile, bitrate: Int): CompileSettings =
        buildImportSettings(clips, workspace, bitrate, null)

    @JvmStatic
    fun buildBackgroundSettings(clips: List<VideoSegment2>, workspace: MediaFile, bitrate: Int, rotation: Int): CompileSettings {
        val first = clips.firstOrNull { !it.removed }
        val turned = rotation % 180 != 0
        val width = first?.let { if (turned) it.height else it.width } ?: -1
        val height = first?.let { if (turned) it.width else it.height } ?: -1
        return CompileSettings(clips, workspace.outputFile.path, null, width, height, bitrate)
    }
}

/** Writes the timeline to the settings' output (and audio) path, at their bitrate and size (where given). */
fun VEEditor.compile(settings: CompileSettings, listener: VEListener.VEEditorCompileListener): Boolean =
    compile(settings.outputPath, settings.wavPath, VEVideoEncodeSettings.a(2).b(settings.bitrate).apply {
        if (settings.width > 0 && settings.height > 0) a(settings.width, settings.height)
    }.a(), listener)
