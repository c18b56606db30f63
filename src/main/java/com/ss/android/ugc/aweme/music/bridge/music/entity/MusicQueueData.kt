/*
 * Gson-mapped queue payload that buildQueue turns into a MusicDataSet from the queue list, current
 * track and queue id.
 */
package com.ss.android.ugc.aweme.music.bridge.music.entity

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.playerservice.player.model.PlayerQueue

class MusicQueueData {

    @JvmField
    @SerializedName("current_data")
    var currentData : MusicDataSource? = null

    @JvmField
    @SerializedName("queue_list_data")
    var queueList : List<MusicDataSource>? = null

    @JvmField
    @SerializedName("event_data")
    var eventData : Map<String, String>? = null

    @JvmField
    @SerializedName("options")
    var options : MusicOptions? = null

    @JvmField
    @SerializedName("queue_id")
    var queueId : String? = null

    fun buildQueue() : PlayerQueue? {
        val id = queueId ?: ""
        val data = mutableListOf<MusicDataSource>()
        queueList?.let {
            data.addAll(it)
        }
        // The current track falls back to the first listed item; with neither there is no queue,
        // and a lone current track becomes a one-item list.
        val currentData = currentData ?: data.firstOrNull() ?: return null
        if (data.isEmpty()) {
            data.add(currentData)
        }

        // List A,B,C with current B gives index 1; an unmatched id gives -1.
        val location = data.indexOfFirst {
            it.id == currentData.id
        }
        return MusicDataSet(id, data, location)
    }
}
