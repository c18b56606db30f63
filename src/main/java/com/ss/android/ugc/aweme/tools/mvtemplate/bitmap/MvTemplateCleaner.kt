package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.ss.android.ugc.aweme.keva.KevaRepo
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.tools.mvtemplate.EffectSelection
import com.ss.android.ugc.aweme.tools.mvtemplate.MvTemplatePrefs
import android.graphics.BitmapFactory
import java.io.File
import java.util.UUID

/**
 * The MV template's working files: a directory for each kind under the app's cache, and fresh
 * file names in them.
 */
object MvTemplateCleaner {

    /** The directory for working files of kind [name], made if missing. */
    @JvmStatic
    fun getDirPath(name: String): String {
        val dir = File(AppServices.getApplication().cacheDir, "mvtheme" + File.separator + name)
        dir.mkdirs()
        return dir.absolutePath
    }

    /** Where the MV sheet's effect platform keeps the templates it downloads. */
    @JvmStatic
    val cacheDir: File
        get() = File(getDirPath("effect"))

    /** Deletes the working files of every kind, once the MV tab that made them is gone. */
    @JvmStatic
    fun clean(context: Context) {
        File(context.cacheDir, "mvtheme").deleteRecursively()
    }

    /** The picture's size as its header gives it, or null when [path] is not a picture. */
    @JvmStatic
    fun getBitmapOptions(path: String): BitmapFactory.Options? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) options else null
    }

    /** A file name no earlier call gave, ending in [suffix]. */
    @JvmStatic
    fun buildFileName(suffix: String): String =
        "${System.currentTimeMillis()}_${UUID.randomUUID().toString().substring(0, 8)}$suffix"

    /**
     * Marks the MV (by its id) in the "mv_template" store, where MvTemplatePrefs.readFlag finds it,
     * so its tip is not shown again; then hands the click on to [next].
     */
    @JvmStatic
    fun markNotShowTip(selection: EffectSelection, next: DialogInterface.OnClickListener?, dialog: DialogInterface?, which: Int) {
        KevaRepo.getRepo(AppServices.getApplication(), "mv_template", 0).storeBoolean(selection.mvId ?: "", true)
        next?.onClick(dialog, which)
    }

    /**
     * Whether [selection]'s template is made on the server (its effect requires "server_execute")
     * and the user has not yet agreed to it for this MV.
     */
    @JvmStatic
    fun needsServerExecute(selection: EffectSelection?): Boolean {
        val effect = selection?.effect ?: return false
        return effect.requirements?.contains("server_execute") == true && !MvTemplatePrefs.readFlag(selection.mvId ?: "")
    }

    /**
     * Tells the user that the template is made on the server. Going on marks the MV so that the
     * tip is not shown again and hands the click to [onGoOn]; cancelling hands it to [onCancel].
     */
    @JvmStatic
    fun showServerExecuteDialog(activity: Activity, selection: EffectSelection?, onGoOn: DialogInterface.OnClickListener?, onCancel: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(activity).setMessage(R.string.mv_server_execute_tip)
            .setNegativeButton(R.string.mv_server_execute_cancel, onCancel)
            .setCancelable(false)
        if (selection != null) builder.setPositiveButton(R.string.mv_server_execute_go_on, TemplateTipClickListener(selection, onGoOn))
        builder.show()
    }
}
