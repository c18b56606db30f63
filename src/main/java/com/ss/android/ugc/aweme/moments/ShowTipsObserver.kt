package com.ss.android.ugc.aweme.moments

import cn.everphoto.moment.MomentManager
import com.bytedance.als.Observer
import com.ss.android.ugc.aweme.shortvideo.reuse.ReuseHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * When the record page asks for the moments tip, and moments are supported, on and have a
 * new-moment bubble to show (ReuseHelper.shouldShowMomentsBubble), loads the user's moments and
 * shows their covers in the bubble. The load is the scene's subscription, which the scene
 * disposes when its view goes.
 */
class ShowTipsObserver(private val scene: BubbleMomentsScene) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value != true || !ReuseHelper.shouldShowMomentsBubble()) {
            return
        }
        scene.subscription?.dispose()
        scene.subscription = MomentManager.getInstance().queryMoments()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ scene.showMomentCovers(it) }, { })
    }
}
