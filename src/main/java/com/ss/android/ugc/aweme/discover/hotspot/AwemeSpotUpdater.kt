/*
 * Reacts to a new current aweme: it tears down the previous guide and spot panel state, decides
 * whether the related-word guide may appear, and binds the spot info. A background coroutine, kept
 * in the holder's guideJob, waits the configured delay and lets the view model veto the guide. It
 * then shows the guide on the main thread, reading the shouldShowGuide and isGuideDismissed flags
 * shared with this setup.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.text.TextUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.experiment.HotSpotSlidePanelAb
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AwemeSpotUpdater(
    private val holder: SpotInfoAndBarrageViewHolder
) : Function2<IdentitySubscriber, Aweme?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun invoke(distinct: IdentitySubscriber, aweme: Aweme?) {
        if (PatchProxy.proxy(arrayOf(distinct, aweme), this, changeQuickRedirect, false, 85294).isSupported) {

            return
        }
        if (aweme == null) {
            return
        }
        holder.isGuideDismissed = false
        holder.relatedSpotGuideView?.hide()
        //结束上一次的引导任务
        holder.guideJob?.cancel()
        // The panel is reset and cleared, then given the new aweme, then refreshed, and the item
        // view measurement is redone after that.
        holder.spotPanel.reset()
        holder.spotPanel.clearSpot()
        holder.spotPanel.state.curAweme = aweme
        holder.spotPanel.refresh()
        holder.initItemViewMeasureWhenChangeAweme()

        val hotSearchInfoStruct = aweme.hotSearchInfoStruct
        val bizExtra = hotSearchInfoStruct?.bizExtra
        // A null or empty bizExtra disables the guide. Otherwise the JSON flag
        // enable_related_word_guide must equal 1, a related spot must exist, the player experiment
        // must be on, the slide panel must be off, and the group guide switch must be on.
        // Malformed JSON makes the JSONObject constructor throw.
        if (TextUtils.isEmpty(bizExtra)) {
            holder.shouldShowGuide = false
        }else {
            holder.shouldShowGuide = (JSONObject(
                bizExtra
            ).optInt("enable_related_word_guide", 0) == 1 &&
                    holder.relatedSpot != null &&
                    HotSpotExperiment.isHotSpotPlayerEnabled() &&
                    !HotSpotSlidePanelAb.useSlidePanel() &&
                    HotSpotAbConfig.isGroupGuideEnabled())
        }

        EventBus.getDefault().post(SequencedFlag(true))
        if (holder.hasHotSpot(aweme)) {
            holder.refreshHotSpot(aweme)
        }
        holder.bindSpotInfo(aweme)
        holder.guideJob =
            GlobalScope.launch(Dispatchers.Default) {
                // The delay is read from the A/B config on each launch. Cancelling guideJob during
                // this wait stops the coroutine before any guide check runs.
                delay(HotSpotAbConfig.getGroupGuideDelay())
                holder.subscribeState(
                    holder.viewModel
                ) {
                    if (PatchProxy.proxy(
                            arrayOf(it),
                            this,
                            changeQuickRedirect,
                            false,
                            85310
                        ).isSupported
                    ) {

                        return@subscribeState
                    }
                    // Any state with hot info shown clears shouldShowGuide, which the main-thread
                    // check below reads.
                    if (it.isHotInfoShow) {
                        holder.shouldShowGuide = false
                    }
                }

                withContext(Dispatchers.Main) {
                    // Every condition is read again after the delay, since these holder fields can
                    // change meanwhile. markGuideShown records the display only after show is
                    // called.
                    if (holder.shouldShowGuide &&
                        !holder.isGuideDismissed &&
                        holder.relatedSpot != null &&
                        holder.hotSpotHelper.canShowGuide(holder.relatedSpot)
                    ) {
                        holder.relatedSpotGuideView?.show()

                        holder.hotSpotHelper.markGuideShown(holder.relatedSpot)
                    }
                }
            }

    }

}
