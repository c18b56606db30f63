/*
 * Builds the intent that opens the publish-edit screen from the result of a cut-same editing
 * activity. The template and short-video context given at construction are passed, with the
 * compiled result, to CutSameManager2.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameManager2
import com.ss.android.ugc.cut_ui.ActivityResultStub
import com.ss.android.ugc.cut_ui.CutResultData

class MvPublishResultHandler(private val templateModel: MvItem?, private val shortVideoContext: ShortVideoContext?) : ActivityResultStub() {

  override fun handleActivityResult(activity: Activity, requestCode: Int, data: Intent?): Intent? {
    // With no compile_data extra there is nothing to publish, so null is returned.
    val compileData: CutResultData = data?.getParcelableExtra("compile_data") ?: return null
    val videoPublishEditModel = CutSameManager2.buildCutSameIntent(activity, compileData, templateModel, shortVideoContext)
    videoPublishEditModel?.setClass(activity, VEVideoPublishEditActivity::class.java)
    return videoPublishEditModel
  }
}
