/*
 * Builds the editor's prompt controllers, drops the ones whose older guides were already seen, and
 * shows at most one prompt on a toolbar-ready event that finds needShowPrompt set. Init creates
 * eleven controllers, sorts them by priority and prunes them by tag. The ready observer filters
 * the list to prompts whose shouldShow is true and whose tag is unread, then shows the first one
 * after a delay. When that prompt shows, it leaves promptList and its tag is recorded. A toolbar
 * click dismisses every prompt anchored at the clicked id. Both observers use the activity's
 * lifecycle and share promptList.
 */
package com.ss.android.ugc.gamora.editor.prompt

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.EditGuideStore
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.aweme.utils.DelayUtils
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * toolbarViewMap maps toolbar anchor ids to their views; it is handed to every controller, which
 * looks up its own anchor in it when showing.
 */
class PromptManager(
    private val activity: FragmentActivity,
    private val toolbarViewMap: MutableMap<Int, View>,
    private val editViewModel: EditViewModel,
    private val toolbarViewModel: EditToolbarViewModel
) {

    /**
     * Shared, mutable list of pending controllers: sorted by priority in init, pruned by old-guide
     * tags, shrunk each time a prompt actually shows, and read by both observers.
     */
    @JvmField
    val promptList: ArrayList<PromptController> = arrayListOf()

    /**
     * Each PatchProxy block here follows the Robust pattern: when isSupported is true, the patched
     * implementation has handled the step and the original body is skipped.
     */
    init {
        if (!PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 205858
            ).isSupported
        ) {
            // 新增prompt
            promptList.add(
                QuickPublishPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                StatusBackgroundPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                StickerPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                LyricMusicPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                LyricNoMusicPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                DonationStickerPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                MusicBubblePrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                VoicePrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                EffectPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                TextPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            promptList.add(
                CustomStickerPrompt(
                    activity = activity,
                    toolBarViewMap = toolbarViewMap,
                    editViewModel = editViewModel
                )
            )
            // sortWith is stable, so controllers with equal priority ordinals keep the insertion
            // order above; with zero or one item there is nothing to sort.
            if (promptList.size > 1) {
                promptList.sortWith(PromptPriorityComparator())
            }
        }
        if (!PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 205855
            ).isSupported
        ) {
            // 老版本的引导已展示过时，移除新增的一些prompt
            val alreadyShownPrompts = hashSetOf<String>()
            // Either older guide flag counts as proof that the previous guides were seen, and that
            // suppresses six newer prompts by tag.
            val isShowMusic =
                EditGuideStore.getAiMusicGuideShown() || EditGuideStore.getShowTemplateEditTip()
            if (isShowMusic) {
                alreadyShownPrompts.add("music")
                alreadyShownPrompts.add("effect")
                alreadyShownPrompts.add("sticker")
                alreadyShownPrompts.add("voice")
                alreadyShownPrompts.add("status_background")
                alreadyShownPrompts.add("text")
            }
            if (alreadyShownPrompts.isNotEmpty()) {
                promptList.removeAllPrompt(alreadyShownPrompts)
                // The same tags also go to clearPriorGuideTags, and resetOldGuideFlags runs on the
                // IO dispatcher in GlobalScope, so it is not tied to this activity and may finish
                // after init returns.
                EditGuideStore.clearPriorGuideTags(alreadyShownPrompts)
                GlobalScope.launch(Dispatchers.IO) {
                    EditGuideStore.resetOldGuideFlags()
                }
            }
        }
        // The event carries a toolbar anchor id; every controller whose type uses that anchor is
        // dismissed, and a null id is ignored.
        toolbarViewModel.toolbarClickEvent
            .observe(activity, Observer<Int> { tag: Int? ->
                if (!PatchProxy.proxy(
                        arrayOf(tag),
                        this,
                        changeQuickRedirect,
                        false,
                        205846
                    ).isSupported
                ) {
                    if (tag == null) {
                        return@Observer
                    }
                    for (prompt in promptList) {
                        if (tag == prompt.promptType.anchor) {
                            prompt.dismiss()
                        }
                    }
                }
            })

        // Ready handling acts as a one-shot gate: it goes on only while needShowPrompt is true and
        // some controller remains.
        toolbarViewModel.toolbarReadyEvent
            .observe(activity, Observer<Unit> {
                if (!PatchProxy.proxy(
                        arrayOf(it),
                        this,
                        changeQuickRedirect,
                        false,
                        205847
                    ).isSupported
                ) {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            changeQuickRedirect,
                            false,
                            205856
                        ).isSupported
                    ) {
                        return@Observer
                    }
                    if (!EditGuideStore.needShowPrompt) {
                        return@Observer
                    }
                    if (promptList.isEmpty()) {
                        return@Observer
                    }
                    // The flag is cleared before filtering, so this ready event uses it up even
                    // when no prompt qualifies; later ready events return early unless the flag is
                    // set again elsewhere.
                    EditGuideStore.setNeedShowPrompt(false)
                    EditGuideStore.setFirstClickUseLyric()
                    // filterPrompts returns candidates in priority order, so index 0 is the
                    // highest-priority prompt that can show.
                    val promptShouldShowList = filterPrompts()
                    if (promptShouldShowList.isNotEmpty()) {
                        val showPrompt = promptShouldShowList[0]
                        DelayUtils.runDelayed {
                            if (!PatchProxy.proxy(
                                    arrayOf(), this,
                                    changeQuickRedirect,
                                    false,
                                    205854
                                ).isSupported
                            ) {
                                // Bookkeeping happens only in the onShow callback.
                                // QuickPublishPrompt and StatusBackgroundPrompt skip that callback
                                // when their anchor view is missing, and then the prompt stays in
                                // promptList with its tag unrecorded.
                                showPrompt.show {
                                    if (!PatchProxy.proxy(
                                            arrayOf(),
                                            this,
                                            changeQuickRedirect,
                                            false,
                                            205853
                                        ).isSupported
                                    ) {
                                        LogUtils.logDebug("edit prompt show, tag=${showPrompt.promptType.tag}")
                                        // Once removed, the prompt is no longer dismissed by later
                                        // toolbar clicks and is left out of any later filtering;
                                        // setPriorGuideTag stores its tag in EditGuideStore.
                                        promptList.remove(showPrompt)
                                        EditGuideStore.setPriorGuideTag(showPrompt.promptType.tag)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    @Suppress("UNCHECKED_CAST")
    private fun filterPrompts(): ArrayList<PromptController> {
        // A patched implementation may supply its own list, which is returned without filtering.
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            205857
        )
        if (result.isSupported) {
            return result.result as ArrayList<PromptController>
        }
        // Candidates are controllers whose shouldShow is true and whose tag EditGuideStore has not
        // marked as read. promptList is already priority-sorted, and the ShouldShowComparator sort
        // uses the same ordinal key, so being stable it keeps that order.
        val waitToShowPrompts = arrayListOf<PromptController>()
        for (prompt in promptList) {
            if (prompt.shouldShow && !EditGuideStore.hasPriorGuideBeenReadByTag(prompt.promptType.tag)) {
                waitToShowPrompts.add(prompt)
            }
        }
        if (waitToShowPrompts.size > 1) {
            waitToShowPrompts.sortWith(ShouldShowComparator())
        }
        return waitToShowPrompts
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
