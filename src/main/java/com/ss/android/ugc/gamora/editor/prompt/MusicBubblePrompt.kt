/*
 * Shows a dropdown bubble on the edit page, attached to the toolbar view registered under the
 * MUSIC anchor, that leads the user to music selection. When AI music is enabled and the
 * backup-strategy setting is on, show registers an AiMusicCallback. That callback records whether
 * a recommendation applies and posts showRecommendBubble to the UI thread. showRecommendBubble
 * builds either a popup with the first recommended track or a plain text popup, then displays it
 * from a posted runnable that rechecks the anchor, picks a side and runs the stored onShowCallback
 * once. Otherwise show builds and shows a text popup at once and calls onShow synchronously.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.popup.DropdownPopup
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.bp.music.MusicProvider
import com.ss.android.ugc.aweme.bp.music.MusicRecommendCallback
import com.ss.android.ugc.aweme.br.util.PermissionChecker
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.global.config.settings.SettingsReader
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.EditPageUIAdjustment
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.aweme.shortvideo.util2.ToolSafeHandler
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.tools.utils.CollectionUtils3

class MusicBubblePrompt(
    val activity: FragmentActivity,
    private val toolBarViewMap: Map<Int, View>,
    val editViewModel: EditViewModel
) : PromptController {

    /**
     * changeQuickRedirect is passed to every PatchProxy.proxy call in this class; each guarded
     * method returns at once when the proxy result reports isSupported, skipping its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Its anchor value (1) is the key looked up in toolBarViewMap to find the view the bubble
     * attaches to.
     */
    override val promptType: PromptTypeHelper.PromptType = PromptTypeHelper.PromptType.MUSIC

    /**
     * Set only by showRecommendBubble, so dismiss can close it; the bubble built in show's non-AI
     * path is a local and is never stored here.
     */
    private var bubble: DropdownPopup? = null
    /**
     * Stored by show on the AI-music path and consumed by the first successful display, which
     * invokes and then clears it.
     */
    private var onShowCallback: (() -> Unit)? = null
    /**
     * Written by onRecommendMusic before it posts the UI runnable, and read by showRecommendBubble
     * to choose the track popup over the text popup.
     */
    private var hasRecommendMusic = false

    inner class AiMusicCallback : MusicRecommendCallback {
        override fun onRecommendMusic() {

            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205833).isSupported) return

            val musicProvider = AppServices.get().musicService.getPlayerListener().getMusicEditor()
            // True only when the editor is not playing and the selected index is not 3; a null
            // index also counts as not 3.
            val notAuto = !musicProvider.isPlaying() && musicProvider.getSelectedIndex()?.toInt() != 3
            hasRecommendMusic = notAuto
            LogUtils.logDebug("dev-pop onGetAIRecommendMusic, getRecommendMusic=$hasRecommendMusic")
            // Posted before the seek below; the runnable builds the bubble using hasRecommendMusic
            // as just assigned.
            activity.runOnUiThread(MusicResultRunnable(musicProvider))
            if (!hasRecommendMusic) return
            // The seek happens only when a recommendation applies and the duration is
            // non-negative.
            if (musicProvider.getDuration() < 0) return
            musicProvider.seekTo(-1)
        }

        /**
         * Carries the provider onto the UI thread so showRecommendBubble can read its music list
         * there.
         */
        inner class MusicResultRunnable(val musicProvider: MusicProvider) : Runnable {
            override fun run() {
                // 在这里更新UI
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205832).isSupported) return
                showRecommendBubble(musicProvider)
            }
        }
    }

    /**
     * Builds the bubble synchronously but displays it from a posted runnable, so the click
     * listener and the bubble-show report below are set up before the popup can appear. Called
     * with null, it always falls to the text popup.
     */
    fun showRecommendBubble(musicProvider: MusicProvider?) {

        if (PatchProxy.proxy(
                arrayOf(
                    musicProvider
                ), this, changeQuickRedirect, false, 205834).isSupported) return

        val anchorView = toolBarViewMap[promptType.anchor] ?: return
        // The track popup needs both the flag and a non-empty list; a null provider makes
        // isNullOrEmpty true, giving the text popup.
        bubble = if (hasRecommendMusic && musicProvider?.getMusicList().isNullOrEmpty().not()) {
            val customView = View.inflate(
                activity,
                R.layout.prompt_ai_music,
                null
            )
            val tvTitle = customView.findViewById<TextView>(R.id.tvw_music_title)
            val ivIcon = customView.findViewById<SimpleDraweeView>(R.id.ivw_cover)
            // Only the first entry is displayed; the non-empty check above guarantees index 0
            // exists.
            val infoItem = musicProvider?.getMusicList()?.get(0)
            val musicName = infoItem?.name
            tvTitle.text = musicName

            val picMedium = infoItem?.picMedium

            // fresco load pic
            ivIcon.setImageURI(picMedium)
            LogUtils.logDebug("dev-pop aimusic bubble")
            // Not focusable, with 8-radius corners; both variants auto-dismiss after a delay of
            // 5000.
            DropdownPopup.Builder(activity)
                .setFocusable(false)
                .setContentView(customView)
                .setRadius(8F)
                .setDismissDelay(5000)
                .setAutoDismiss(true)
                .build()
        } else {
            LogUtils.logDebug("dev-pop music bubble")
            DropdownPopup.Builder(activity)
                .setContentRes(R.string.video_music_suggestion)
                .setDismissDelay(5000)
                .setAutoDismiss(true)
                .build()
        }

        // Read now, before posting, so the BOTTOM branch uses this value while the RIGHT branch
        // queries permission again when the runnable runs.
        val hasPermission = PermissionChecker.hasPermission(activity)
        ToolSafeHandler(activity).post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205830).isSupported) {
                    return
                }

                LogUtils.logDebug("dev-pop bubble show before, view.visibility=${anchorView.visibility}," +
                        "isShowing=${bubble!!.isShowing}")
                // A hidden anchor or an already showing bubble ends the runnable here, so neither
                // the callback nor the shown report fires.
                if (anchorView.visibility != View.VISIBLE) {
                    return
                }

                if (bubble!!.isShowing) {
                    return
                }
                when (calculateSide()) {
                    PromptSide.TOP ->
                        bubble!!.showAt(
                            anchorView,
                            Gravity.BOTTOM,
                            true
                        )
                    PromptSide.RIGHT ->
                        bubble!!.showAt(
                            anchorView,
                            if (PermissionChecker.hasPermission(activity)) {
                                Gravity.RIGHT
                            } else {
                                Gravity.LEFT
                            },
                            true
                        )
                    else -> {

                        val popupWidth = bubble!!.popupWidth
                        // Example: popupWidth 300, anchor measured width 100 and dip2Px(8F) = 24
                        // give xOffset 224; with yOffset 9 the call below passes 233 and -224.
                        val xOffset =
                            popupWidth - anchorView.measuredWidth + UIUtils.dip2Px(activity, 8F)
                        val yOffset = UIUtils.dip2Px(activity, 3F)
                        if (hasPermission) {
                            bubble!!.showAt(
                                anchorView,
                                Gravity.TOP,
                                xOffset + yOffset,
                                -xOffset.toInt()
                            )
                        } else {
                            // Without permission a fixed 12-dip offset replaces the width-based
                            // one.
                            val offsetX = UIUtils.dip2Px(activity, 12F).toInt()
                            bubble!!.showAt(
                                anchorView,
                                Gravity.TOP,
                                offsetX + UIUtils.dip2Px(activity, 3F),
                                -offsetX
                            )
                        }
                    }
                }

                // Cleared after invoking, so a later display cannot run the same callback again.
                onShowCallback?.invoke()
                onShowCallback = null
                EditEventReporter.reportPromptShown(editViewModel.editSession, "music")
            }
        })

        // Tapping the bubble content opens music choosing via showChooseMusic, after
        // ClickAgent.onClick records the click.
        bubble!!.contentView.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 205831).isSupported) return@setOnClickListener
            ClickAgent.onClick(it)
            editViewModel.showChooseMusic(1)
        }

        // Reported on every call that reaches here, even if the posted runnable later declines to
        // show the popup.
        EditEventReporter.reportBubbleShow(editViewModel.editSession)
    }

    // Which side of the anchor the bubble is placed on, depending on the edit page layout
    private fun calculateSide(): PromptSide {
        // When the proxy reports isSupported, its result is cast to PromptSide and returned in
        // place of the rule below.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205835)
        if (proxyResult.isSupported) return proxyResult.result as PromptSide

        val isSimpleShootMode = editViewModel.editSession.isSimpleShootMode
        // Example: value 1 gives TOP; value 0 outside simple shoot mode gives BOTTOM; value 2, or
        // value 0 in simple shoot mode, gives RIGHT.
        return if (EditPageUIAdjustment.value == 1) {
            PromptSide.TOP
        } else if (EditPageUIAdjustment.value != 2 && !isSimpleShootMode) {
            PromptSide.BOTTOM
        } else {
            PromptSide.RIGHT
        }
    }

    override fun show(onShow: () -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(onShow), this, changeQuickRedirect, false, 205836).isSupported) return

        val anchorView = toolBarViewMap[promptType.anchor] ?: return
        // On the AI-music path display may be deferred, so onShow is stored rather than called
        // here.
        if (editViewModel.isAiMusicEnabled)
        {

            if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205838).isSupported) {
                val settingsProxy = SettingsReader.get()
                // When this setting is false the text bubble is requested immediately with a null
                // provider instead of waiting for a recommendation.
                val result = settingsProxy.aiMusicBackupStrategy
                if (result) {
                    // the bubble is shown once the recommended music arrives
                    AppServices.get().musicService.getPlayerListener().onStatusChanged(AiMusicCallback())
                }
                else
                {
                    showRecommendBubble(null)
                }
            }
            // Assigned after the request is made; the posted display runnable reads it when it
            // runs.
            onShowCallback = onShow
        }
        else
        {

            // The non-AI bubble is shown immediately without the visibility or already-showing
            // checks and is never stored in the bubble field, so dismiss cannot close it.
            if (!PatchProxy.proxy(arrayOf<Any>(anchorView), this, changeQuickRedirect, false, 205839).isSupported) {
                val bubble = DropdownPopup.Builder(activity)
                    .setContentRes(R.string.video_music_suggestion)
                    .setDismissDelay(5000)
                    .setAutoDismiss(true)
                    .build()
                val popupWidth = bubble.popupWidth
                val xOffset = popupWidth - anchorView.measuredWidth + UIUtils.dip2Px(activity, 8F)
                val yOffset = UIUtils.dip2Px(activity, 3F)
                // With permission the x offset depends on popup and anchor widths; without it a
                // fixed 4F is used, and y is 0 in both cases.
                if (PermissionChecker.hasPermission(activity)) {
                    bubble.showAt(anchorView, Gravity.TOP, xOffset + yOffset, 0)
                } else {
                    bubble.showAt(anchorView, Gravity.TOP, 4F, 0)
                }

                val session = editViewModel.editSession
                // Logs a function_toast_show event with the session's creation id, content type
                // and content source.
                EventLogger.logEvent(
                    "function_toast_show",
                    EventMapBuilder.create()
                        .put("creation_id", session.creationId)
                        .put("content_type", EditEventReporter.getContentType(session))
                        .put("content_source", EditEventReporter.getContentSource(session))
                        .put("enter_from", "video_edit_page")
                        .put("type", "music")
                        .params)
            }

            // Called synchronously here, unlike the AI-music path.
            onShow()
        }
    }

    /**
     * True only when no publish task is running, the session is not an MV theme video that already
     * has music ids, and it is not a review video unless opened from a draft.
     */
    override val shouldShow: Boolean get() {

        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205840)
        if (proxyResult.isSupported) return proxyResult.result as Boolean

        val session = editViewModel.editSession
        return PublishManager.get().currentTask == null &&
                !(session.isMvThemeVideoType && !CollectionUtils3.isEmpty(session.mvCreateVideoData.musicIds)) &&
                !(session.isReviewVideo && !session.mIsFromDraft)
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 205837).isSupported) return

        // Only the AI-music path stores a bubble, so dismissal applies only there; the local copy
        // keeps the null check and the dismiss on the same reference.
        if (editViewModel.isAiMusicEnabled)
        {
            val bubble = bubble
            if (bubble != null && bubble.isShowing) {
                bubble.dismiss()
            }
        }
    }
}
