/*
 * A PlayerQueue over a fixed list of playable items, identified by id, with a mutable current
 * index.
 */
package com.ss.android.ugc.aweme.music.bridge.music.entity

import com.ss.android.ugc.aweme.playerservice.player.model.PlayableItem
import com.ss.android.ugc.aweme.playerservice.player.model.PlayerQueue

class MusicDataSet(
    override val id: String,
    override val dataSet: List<PlayableItem>,
    override var index: Int,
) : PlayerQueue
