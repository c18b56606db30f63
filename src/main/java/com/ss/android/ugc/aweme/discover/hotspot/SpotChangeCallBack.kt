package com.ss.android.ugc.aweme.discover.hotspot

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/**
 * What the hot-spot page's parts share in one activity: where the page was entered from, the page
 * before it, whether the viewer is the live room's anchor, whether the spot list shows and the spot
 * chosen in it; and the log parameters of the spot events, built from them.
 */
class SpotChangeCallBack : ViewModel() {
    var enterFrom: String = ""
    var previousPage: String? = null
    var isAnchor: Boolean = false
    var isListShowing: Boolean = false
    var selectedItem: HotSearchItem? = null

    companion object {
        /** The activity must be a FragmentActivity, or the cast throws. */
        @JvmStatic
        fun get(activity: Activity): SpotChangeCallBack =
            ViewModelProvider(activity as FragmentActivity).get(SpotChangeCallBack::class.java)

        @JvmStatic
        fun getSelectedItem(activity: FragmentActivity): HotSearchItem? = get(activity).selectedItem

        /** The page's parameters (when the context is an activity) for an event of a spot at a rank (1 first). */
        @JvmStatic
        fun buildEventParams(context: Context, item: HotSearchItem?, rank: Int = item?.position ?: 0): HashMap<String, String> {
            val params = pageParams(context)
            params["hot_search_word"] = item?.word ?: ""
            params["hot_search_rank"] = rank.toString()
            params["parent_word"] = item?.parentWord?.word ?: ""
            params["is_recommend"] = if (item?.isFromRecommendList == true) "1" else "0"
            return params
        }

        /** The page's parameters for an event of the trending list, telling whether the spot trends. */
        @JvmStatic
        fun buildTrendingParams(context: Context, isTrending: Boolean?): HashMap<String, String> {
            val params = pageParams(context)
            params["is_trending"] = if (isTrending == true) "1" else "0"
            return params
        }

        private fun pageParams(context: Context): HashMap<String, String> {
            val params = HashMap<String, String>()
            val activity = ViewUtils.getActivity(context) as? FragmentActivity
                    ?: return params
            val shared = get(activity)
            params["enter_from"] = shared.enterFrom
            params["previous_page"] = shared.previousPage ?: ""
            params["is_anchor"] = if (shared.isAnchor) "1" else "0"
            return params
        }
    }
}
