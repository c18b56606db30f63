package com.ss.android.ugc.aweme.shortvideo.beauty

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.dependence.beauty.BeautyDependence
import com.ss.android.ugc.aweme.tools.beauty.manager.callback.BeautyCallback

/**
 * The record page's beauty on the camera: which beauty set (by its key) is on, and whether the set
 * depends on the gender face detection reads ([genderBeauty]). Each apply or removal tells its
 * callback when done.
 */
class RecordBeautyManager(private val logger: BeautyDependence.BeautyLogger, private val genderBeauty: Boolean) {
    /** The key of the beauty set on the camera, null while none is. */
    var appliedKey: String? = null
        private set

    var activity: FragmentActivity? = null
        private set

    fun attach(activity: FragmentActivity, component: RecordBeautyLogicComponent) {
        this.activity = activity
        logger.debug(TAG, "attached to ${component.javaClass.simpleName}")
    }

    fun needGender(): Boolean = genderBeauty

    fun applyBeauty(key: String, callback: BeautyCallback) {
        appliedKey = key
        logger.info(TAG, "apply beauty $key")
        callback.onComplete()
    }

    fun removeBeauty(key: String, callback: BeautyCallback) {
        if (appliedKey == key) appliedKey = null
        logger.info(TAG, "remove beauty $key")
        callback.onComplete()
    }

    companion object {
        private const val TAG = "RecordBeauty"
    }
}
