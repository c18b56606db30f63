package com.ss.android.ugc.aweme.discover.hotspot

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The hot-spot word shown in one activity, and its parent word: rows and panels observe the word
 * to highlight the spot being played.
 */
class SpotCurWordChangeCallBack : ViewModel() {
    val curWord = MutableLiveData<String>()
    var parentWord: String? = null

    companion object {
        private fun of(activity: FragmentActivity): SpotCurWordChangeCallBack =
            ViewModelProvider(activity).get(SpotCurWordChangeCallBack::class.java)

        @JvmStatic
        fun getCurWordLiveData(activity: FragmentActivity): MutableLiveData<String> = of(activity).curWord

        @JvmStatic
        fun getCurWord(activity: FragmentActivity): String? = of(activity).curWord.value

        @JvmStatic
        fun getParentWord(activity: FragmentActivity): String? = of(activity).parentWord

        /** Runs onChange with each new word while owner lives. */
        @JvmStatic
        fun observeCurWord(activity: FragmentActivity, owner: LifecycleOwner, onChange: (String) -> Unit) {
            of(activity).curWord.observe(owner) { word -> onChange(word) }
        }
    }
}
