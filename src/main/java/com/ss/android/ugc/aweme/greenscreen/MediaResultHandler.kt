/*
 * Activity-result callback for a matching OK result. It takes the first picked media item and
 * passes its path and id to the tab scene, which sets, loads, applies and reports the background.
 */
package com.ss.android.ugc.aweme.greenscreen

import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.CollectionUtils
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import kotlin.jvm.functions.Function3

class MediaResultHandler(private val code: Int = 10003, private val tabScene: GreenScreenTabScene) : Function3<Int, Int, Intent?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke(request: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(request, resultCode, data), this, changeQuickRedirect, false, 114300).isSupported) return
        // The handler goes on only when the request equals code (10003 by default), data is
        // present and resultCode is -1, which is Android's RESULT_OK.
        if (request != code || data == null || resultCode != -1) return
        val mediaModelList = data.getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
        // Only the first item is used, and a missing or empty list does nothing.
        if (CollectionUtils.isNotNull(mediaModelList) && !mediaModelList.isEmpty()) {
            val mediaModel = mediaModelList[0]
            val path = mediaModel.filePath
            val id = mediaModel.id
            tabScene.controller.setPicturePath(path)
            tabScene.refreshLoadingView()
            tabScene.applyBackground(path, id)
            tabScene.reportClickBackGround(id)
        }
    }
}
