/*
 * RxJava consumer that passes each received DraftInfo's draftId to the fragment's onDraftId; it
 * holds a strong reference to that fragment.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import com.ss.android.ugc.aweme.commerce.sdk.seeding.model.DraftInfo
import io.reactivex.functions.Consumer

class DraftInfoConsumer(private val fragment: LabelDetailFragment) : Consumer<DraftInfo> {

    override fun accept(draftInfo: DraftInfo) {
        fragment.onDraftId(draftInfo.draftId)
    }
}
