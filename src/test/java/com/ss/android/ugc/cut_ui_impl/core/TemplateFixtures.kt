package com.ss.android.ugc.cut_ui_impl.core

import android.content.ComponentName
import android.content.Intent
import com.ss.android.ugc.cut_downloader.CutDownloadService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** What the cut-same tests share: the system's binding of the app's services, and template packages. */
object TemplateFixtures {
    /**
     * Robolectric creates no bound service itself: this plays the system's part for the template
     * manager and the download service that the manifest declares.
     */
    fun bindTemplateServices() {
        val app = RuntimeEnvironment.getApplication()
        listOf(TemplateManagerService::class.java to SourceLoader.ACTION,
            CutDownloadService::class.java to "com.ss.android.ugc.cut_downloader.DOWNLOAD").forEach { (service, action) ->
            val component = ComponentName(app.packageName, service.name)
            val intent = Intent(action).setPackage(app.packageName).setComponent(component)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component,
                Robolectric.setupService(service).onBind(intent))
        }
    }

    /** A template package: template.json with a video slot per (material id, length ms), the user's to fill, and one text placed in the upper middle. */
    fun templateZip(vararg slots: Pair<String, Long>): ByteArray {
        var start = 0L
        val videos = slots.joinToString(",") { (id, duration) ->
            """{"material_id":"$id","target_start_time":$start,"is_mutable":true,"align_mode":"canvas","width":720,
               "height":1280,"duration":$duration,"path":"$id.mp4","source_start_time":0,"crop_scale":1.0,"type":"video"}"""
                .also { start += duration }
        }
        val json = """{"video_segments":[$videos],"text_segments":[{"material_id":"t1","text":"Hello","start_time":0,
            "duration":1000,"is_mutable":true,"x":0,"y":0.5,"width":1,"height":0.5}]}"""
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("template.json"))
            zip.write(json.toByteArray())
            slots.forEach { (id, _) ->
                zip.putNextEntry(ZipEntry("$id.mp4"))
                zip.write("placeholder $id".toByteArray())
            }
        }
        return bytes.toByteArray()
    }
}
