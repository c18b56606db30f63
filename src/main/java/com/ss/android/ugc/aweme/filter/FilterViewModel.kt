package com.ss.android.ugc.aweme.filter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * The legacy filter panel's state per activity: the picked filter with the name to show for it, and
 * a refresh event that asks the panel's scroller to tell its picked filter again.
 */
class FilterViewModel : ViewModel() {
    private val selected = MutableLiveData<Pair<Filter?, String?>>()
    private val refresh = MutableLiveData<Unit>()

    fun selectedFilter(): MutableLiveData<Pair<Filter?, String?>> = selected

    fun refreshEvent(): LiveData<Unit> = refresh

    companion object {
        /** Picks [filter] in the activity's panel (no name given). */
        @JvmStatic
        fun selectFilter(activity: AppCompatActivity, filter: Filter) {
            ViewModelProviders.of(activity)[FilterViewModel::class.java].selectedFilter().value = Pair(filter, null)
        }
    }
}
