package com.ss.android.ugc.aweme.shortvideo.sticker

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.port.`in`.AppServices

/** Tells the user where a saved photo went (from any thread). */
object SaveToastHelper {

    @JvmStatic
    fun showSaveSuccToast(path: String?) {
        val context = AppServices.getApplication() ?: return
        val text = if (path.isNullOrEmpty()) context.getString(R.string.photo_saved)
        else context.getString(R.string.photo_saved_to, path)
        // Saves end on a background thread; the toast shows on the main one.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}
