/*
 * Saves subtitle edits on click by first applying the edited list. In delete mode it folds each
 * selected item's span into its predecessor, removes the item, reselects the item covering the
 * saved start time and refreshes. Both branches close the edit layout and log a save event.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger

internal class SaveSubtitleClickListener(private val module: SubtitleModule, private val list: ArrayList<SubtitleItem>, private val listData: ArrayList<SubtitleItem>, private val promptListener: PromptClickListener) : View.OnClickListener {

    override fun onClick(it: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, redirectPatch, false, 180070).isSupported) return
        ClickAgent.onClick(it)
        module.applyEditedSubtitles(list)
        val startTime = module.mEditAdapter.getSelectedStartTime()
        if (module.mIsDeleteMode) {
            //选中的字幕时长并入前一条后删除
            val selectItems = module.mEditAdapter.getSelectedItems()
            val selectSize = selectItems.size
            for (i in 0 until selectSize) {
                val itemPosition = listData.indexOf(selectItems[i])
                // Index 0 has no predecessor and -1 means not found, so those spans are simply
                // dropped. For example, deleting 2000–4000 after 0–2000 makes that item 0–4000.
                if (itemPosition > 0) {
                    listData[itemPosition - 1].endTime = selectItems[i].endTime
                }
                listData.remove(selectItems[i])
            }
            // Falls back to the last item, or -1 for an empty list. The loop keeps the last match
            // whose range contains startTime and skips an item spanning the whole video.
            var startPosition = listData.lastIndex
            listData.forEach {
                if ((it.startTime != 0 || it.endTime != module.mVideoDuration)
                        && it.startTime <= startTime
                        && startTime <= it.endTime) {
                    startPosition = listData.indexOf(it)
                }
            }
            module.mSubtitleAdapter.updateSelection(startPosition)
            module.mSubtitleAdapter.setData(listData)
            module.refreshSubtitles()
            module.hideEditLayout(promptListener, startTime)
        } else {
            module.hideEditLayout(promptListener, startTime)
        }
        EventLogger.logEvent("save_edit_subtitle", module.eventBuilder().params)
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
