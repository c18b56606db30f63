/*
 * Chooses which aweme list to show for a hotword and optional hot search item, keyed into
 * state.stateMap. A cache hit reuses the stored list and may fire the click and show reports. A
 * cache miss sets an empty ListState and then calls `then`. When a proxy handler reports the call
 * as supported, it returns before reading state.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import android.text.TextUtils
import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class HotSpotStateLoad(private val viewModel: HotSpotMainViewModel, private val hotword: String, private val hotSearchItem: HotSearchItem?, private val isFromClickSwitch: Boolean, private val then: () -> Unit) :Function1<HotSpotMainState, Unit> {
    override fun invoke(state: HotSpotMainState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 85810).isSupported) {
            return
        }
        // State map key: hotword, optional ";;;" parent word, optional "_recommend" suffix
        var stateKey = hotword
        if (!TextUtils.isEmpty(hotSearchItem?.parentWord?.word)) {
            stateKey = hotword + ";;;" + hotSearchItem?.parentWord?.word
        }
        if (hotSearchItem != null && hotSearchItem.isFromRecommendList) {
            stateKey = "${stateKey}_recommend"
        }

        val cachedList = state.stateMap[stateKey]
        if (cachedList != null) {
            // With no item, only the list is swapped. curShowSpot keeps its old value and no
            // reports fire.
            if (hotSearchItem == null) {
                viewModel.setState { copy(curAwemeList = cachedList) }
                return
            }
            // This is captured before setState so it compares against the list that was showing
            // before this call.
            val listIsSame = state.curAwemeList == cachedList
            viewModel.setState {
                copy(
                    curShowSpot = hotSearchItem,
                    curAwemeList = cachedList,
                )
            }
            // Reports fire only for a click switch back to the list already on screen, and only
            // when that list is not empty.
            if (listIsSame && isFromClickSwitch && cachedList.list.isNotEmpty()) {
                viewModel.withState {
                    viewModel.onClickReport.invoke("", hotSearchItem.word, hotSearchItem.parentWord?.word, hotSearchItem.isFromRecommendList)
                    viewModel.onShowReport.invoke("",hotSearchItem.word, hotSearchItem.parentWord?.word, hotSearchItem.isFromRecommendList)
                }
            }

        } else {
            // On a miss, curAwemeList is always reset to an empty payload. curShowSpot changes
            // only when an item was given.
            if (hotSearchItem != null) {
                viewModel.setState {
                    copy(
                        curShowSpot = hotSearchItem,
                        curAwemeList = ListState(HotSearchPayload()),
                    )
                }
            } else {
                viewModel.setState {
                    copy(
                        curAwemeList = ListState(HotSearchPayload()),
                    )
                }
            }
            // This runs only on a cache miss, after the empty list is set.
            then()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =null
    }
}
