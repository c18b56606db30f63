/*
 * Receives the outcome of an effect-channel load and publishes it to the view model's
 * effectsLiveData as an MvpResult. On success it posts the response's effects for all categories.
 * On failure it either calls fetchEffects again or posts an ERROR result carrying the exception.
 * The retryOnError flag is fixed at construction and chooses between these two failure paths.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse

class EffectLoadCallback(private val viewModel: StorySceneViewModel, private val retryOnError: Boolean) : EffectChannelListener<EffectChannelResponse> {

    override fun onSuccess(response: EffectChannelResponse) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, sChangeQuickRedirect, false, 190786).isSupported) {
            return
        }
        // Only allCategoryEffects is passed on; any other content of the response is dropped here.
        viewModel.effectsLiveData.value = MvpResult.create(MvpResult.ResultState.SUCCESS, response.allCategoryEffects)
    }

    override fun onFail(e: EffectTaskError) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, sChangeQuickRedirect, false, 190787).isSupported) {
            return
        }
        // With retryOnError true nothing is posted, so observers keep their previous value until
        // the new fetch reports a result.
        if (retryOnError) {
            viewModel.fetchEffects()
        } else {
            viewModel.effectsLiveData.value = MvpResult.create(MvpResult.ResultState.ERROR, e.exception as Throwable?)
        }
    }

    companion object {
        @JvmField
        var sChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
