/*
 * Drives the record presenter from record events. A RECORDING event stops recording and decides
 * whether recording stays enabled, PAUSED re-enables preview after a manual pause, and RECORDABLE
 * shows the restore option.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.story.shootvideo.record.base.RecordEvent
import com.ss.android.ugc.aweme.story.shootvideo.record.base.RecordSubState

class RecordEventObserver(val fragment: StoryRecordFragment) : Observer<RecordEvent> {
    override fun onChanged(event: RecordEvent?) {
        // A null event or a null state is ignored.
        when(event?.state ?: return) {
            RecordSubState.RECORDING -> {
                val shortVideoContext = fragment.shortVideoContextViewModel.shortVideoContext
                val recordLength = shortVideoContext.recordLength
                // Any event not raised automatically counts as a user click.
                val fromClick = event.isAutomatic.not()
                fragment.presenter.stopRecord(recordLength, fromClick)
                // Recording stays enabled only for automatic events whose length passes
                // checkRecordLength, so a manual stop always disables it.
                fragment.updateRecordEnabled(fragment.presenter.checkRecordLength(recordLength) && event.isAutomatic)
            }
            RecordSubState.PAUSED -> {
                if (event.isAutomatic.not()) {
                    fragment.setPreviewEnabled(true)
                }
            }
            RecordSubState.RECORDABLE -> {
                fragment.presenter.showRestore()
            }
            else -> {
            }
        }
    }
}
