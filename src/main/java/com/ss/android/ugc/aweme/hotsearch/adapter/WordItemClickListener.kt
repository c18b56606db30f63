/*
 * Shared click handler for the word board entrance. It records the click, shows a no-internet
 * toast when the network is unavailable, and then opens the ranking list activity and marks the
 * word board as entered whether or not the device is connected.
 */
package com.ss.android.ugc.aweme.hotsearch.adapter

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.ApplicationHolder
import com.ss.android.ugc.aweme.base.utils.NetworkStateManager
import com.ss.android.ugc.aweme.hotsearch.HotSearchEntranceState
import com.ss.android.ugc.aweme.hotsearch.RankingListActivity

object WordItemClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ClickAgent.onClick(view)
        if (!NetworkStateManager.getInstance().isNetworkAvailable) {
            ToastUtils.makeText(ApplicationHolder.getApplication(), view.resources.getString(R.string.no_internet_error))
                .show()
        }
        RankingListActivity.jumpToActivity(view.context)
        HotSearchEntranceState.instance.markWordBoardEntered(true)
    }
}
