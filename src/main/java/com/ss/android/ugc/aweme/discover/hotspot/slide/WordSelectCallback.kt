/*
 * When a word is selected, decides whether this row is the current word and whether to expand its
 * related words. It uses the current word stored for the activity.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity

import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.android.ugc.aweme.discover.hotspot.SpotCurWordChangeCallBack
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class WordSelectCallback(private val holder: SlideHotSpotItemViewHolder, private val context: FragmentActivity, private val item: HotSearchItem) : Function1<String, Unit> {

    override fun invoke(word: String) {
        val curWord = SpotCurWordChangeCallBack.getCurWord(context)
        var isCurWord = false
        // A match needs the selected word to equal the item's word, no current word stored, a
        // parent word matching that, and no related words.
        isCurWord = if (TextUtils.equals(item.word, word)) {
            TextUtils.equals(item.parentWord?.word, curWord) && TextUtils.isEmpty(curWord) && CollectionUtils.isEmpty(item.relatedWords)
        } else false
        holder.updateWordState(isCurWord, true)

        // This is the counterpart case: the word matches, no current word is stored, and related
        // words exist to show.
        val showRelateWords = TextUtils.equals(item.word, word) && TextUtils.isEmpty(curWord) && !CollectionUtils.isEmpty(item.relatedWords)
        if (showRelateWords) {
            holder.showRelatedWords(item)
        }

    }
}
