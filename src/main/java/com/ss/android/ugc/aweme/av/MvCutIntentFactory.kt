/*
 * Implements StickerIntentProvider for the cut-video and choose-photo screens, either building an
 * Intent for the caller to start or launching the photo chooser directly. Each method first offers
 * the call to PatchProxy through the shared patchRedirect, and a patch that supports the method
 * either supplies the returned Intent or replaces the launch.
 */
package com.ss.android.ugc.aweme.av

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.sticker.StickerIntentProvider

class MvCutIntentFactory : StickerIntentProvider {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun buildCutVideoIntent(activity: Activity, intent: Intent): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity,intent), this, patchRedirect, false, 143098)
        if (result.isSupported) {
            // The patch's result is cast to a non-null Intent, so the patch must return one.
            return result.result as Intent
        }
        // Returns the same intent object after retargeting it, so the caller's extras and flags
        // stay on it.
        intent.setClass(activity, VECutVideoActivity::class.java)
        return intent
    }

    override fun startChoosePhoto(activity: Activity, extras: Bundle, choosePhotoRequestCode: Int, activityRequestCode: Int) {

        if (PatchProxy.proxy(arrayOf(activity,extras,  Integer.valueOf(choosePhotoRequestCode),  Integer.valueOf(activityRequestCode)), this, patchRedirect, false, 143099).isSupported) {
            return
        }
        MvChoosePhotoActivity.launcher.open(activity, extras, choosePhotoRequestCode, activityRequestCode)
    }

    override fun buildChoosePhotoIntent(activity: Activity, extras: Bundle, choosePhotoRequestCode: Int, activityRequestCode: Int): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity,extras,  Integer.valueOf(choosePhotoRequestCode),  Integer.valueOf(activityRequestCode)), this, patchRedirect, false, 143097)
        if (result.isSupported) {
            return result.result as Intent
        }
        // Builds a new Intent rather than reusing one, and copies the given extras into it.
        val intent = Intent(activity, MvChoosePhotoActivity::class.java)
        intent.putExtras(extras)
        // The two request codes are written after the extras, so they overwrite any entries in
        // extras that use the same keys.
        intent.putExtra("key_choose_request_code", choosePhotoRequestCode)
        intent.putExtra("key_start_activity_request_code", activityRequestCode)
        return intent
    }

}
