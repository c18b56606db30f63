/*
 * A one-shot global-layout listener for the record activity. On a layout pass with beauty enabled,
 * it turns face detection on and sets the view model's beautyToggle to true. In either case it
 * then unregisters itself from the decor view's tree observer.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.beauty.BeautyConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.beauty.FaceDetectionController

class VideoRecordLayoutListener internal constructor(private val activity: VideoRecordNewActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onGlobalLayout() {
        if (redirect != null && PatchProxy.proxy(arrayOf<Any>(), this, redirect,
                        false, 181623).isSupported) {
            return
        }
        if (BeautyConfig.isBeautyEnabled()) {
            // The face detection component is optional, and a missing one does not stop the toggle
            // from being set.
            val faceDetectionController = activity.componentApi
                    .getApi(FaceDetectionController::class.java)
            if (faceDetectionController != null) {
                faceDetectionController.setFaceDetectionEnabled(true)
            }
            val viewModel = activity.shortVideoViewModel()
            if (!PatchProxy.proxy(arrayOf<Any?>(1.toByte()), viewModel, ShortVideoContextViewModel.redirect,
                            false, 170853).isSupported) {
                // beautyToggle is created on first use so the setValue below has a LiveData to
                // write to. Layout callbacks run on the main thread, which setValue requires.
                if (viewModel.beautyToggle == null) {
                    viewModel.beautyToggle = MutableLiveData<Boolean>()
                }
                viewModel.beautyToggle.setValue(true)
            }
            // Removing the listener inside the callback makes it run once. A supported redirect
            // returns early and leaves it registered.
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else {
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

}
