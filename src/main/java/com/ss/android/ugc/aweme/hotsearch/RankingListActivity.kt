/*
 * Builds the ranking screen in onCreate and starts the list request there. The adapter is created
 * and filled with placeholder rows before the RecyclerView is attached. The request runs on the io
 * scheduler and returns on the main thread. A success goes through show, which replaces the rows;
 * a failure only shows a toast, so the placeholders stay. Taps and shown rows are logged. A tap is
 * then passed to HotSpotClickHandler, together with the list found again through the id set in
 * onCreate.
 */
package com.ss.android.ugc.aweme.hotsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.HotSpotClickHandler
import com.ss.android.ugc.aweme.discover.api.HotSearchApi
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import com.ss.android.ugc.aweme.hotsearch.adapter.RankingListWordAdapter
import com.ss.android.ugc.aweme.hotsearch.base.HotSearchItemListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The hot-search ranking board: placeholders while the list loads from the server, then its
 * words in rank order with when the list was updated. Taps and shown rows are logged; a tapped
 * word opens its hot-spot page.
 */
class RankingListActivity : AppCompatActivity(), HotSearchItemListener<HotSearchItem> {
    lateinit var adapter: RankingListWordAdapter
        private set
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.hotsearch_board_title)
        adapter = RankingListWordAdapter(this, this, false)
        adapter.exposureEnabled = true
        adapter.fillPlaceholders()
        setContentView(RecyclerView(this).apply {
            // onItemClick finds the list by this id, so changing or removing it breaks the tap
            // path.
            id = R.id.hotsearch_board_list
            layoutManager = LinearLayoutManager(this@RankingListActivity)
            adapter = this@RankingListActivity.adapter
        })
        // The returned Disposable is kept so that onDestroy can cancel a request that is still
        // pending; the arguments are passed exactly as the server call takes them.
        loading = HotSearchApi.instance.getHotSearchList(1, null, BOARD_WORDS, null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { Toast.makeText(this, R.string.hotsearch_load_failed, Toast.LENGTH_SHORT).show() })
    }

    private fun show(response: HotSearchListResponse) {
        // A response without data changes nothing, so the placeholder rows stay on screen.
        val data = response.data ?: return
        // A missing update time becomes an empty string and a missing list becomes an empty list,
        // so the adapter never receives null.
        adapter.updateTime = data.lastUpdateTime ?: ""
        adapter.setItems(data.list ?: emptyList())
    }

    override fun onDestroy() {
        // Disposing stops a late response from calling show on the adapter of a destroyed
        // activity.
        loading?.dispose()
        super.onDestroy()
    }

    override fun onItemClick(item: HotSearchItem, position: Int) {
        // A null word is logged as an empty string; the position is logged as passed, in string
        // form.
        EventLogger.onEvent("trending_words_click", mapOf("words_content" to (item.word ?: ""), "words_position" to position.toString()))
        // A tapped word opens its hot-spot page.
        val list = findViewById<RecyclerView>(R.id.hotsearch_board_list)
        HotSpotClickHandler(list).onItemClick(item, position, list)
    }

    override fun onItemShow(item: HotSearchItem, position: Int) {
        EventLogger.onEvent("trending_words_show", mapOf("words_content" to (item.word ?: ""), "words_position" to position.toString()))
    }

    companion object {
        const val BOARD_WORDS = 0

        @JvmStatic
        fun jumpToActivity(context: Context) {
            val intent = Intent(context, RankingListActivity::class.java)
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
