/*
 * Holds a load flag in a ViewModel scoped to a FragmentActivity, so all callers passing that
 * activity share one LiveData.
 */
package com.ss.android.ugc.aweme.detail.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

class DetailLoadStateManager : ViewModel() {
    @JvmField val loadState = MutableLiveData<Boolean>()
    companion object {
        @JvmStatic
        fun getInstance(activity: FragmentActivity): DetailLoadStateManager {
            return ViewModelProviders.of(activity,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return DetailLoadStateManager() as T
                    }
                }
            ).get(DetailLoadStateManager::class.java)
        }
    }
}
