/*
 * Compares drafts by music id or by live room id, either against one other draft or against the
 * first draft of a collection.
 */
package com.ss.android.ugc.aweme.tools.draft.util

import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.tools.draft.group.MusicDraftCollection
import com.ss.android.ugc.aweme.tools.draft.group.RoomDraftCollection

inline fun isSameMusic(other: Draft?, draft: Draft): Boolean {
    // A null other draft, music or id yields false, so two drafts that both lack music never count
    // as the same.
    val musicId = other?.music?.id ?: return false
    return musicId == draft.music?.id
}

inline fun isSameMusicAsFirst(collection: MusicDraftCollection?, draft: Draft): Boolean {
    val musicId = collection?.drafts?.firstOrNull()?.music?.id ?: return false
    return musicId == draft.music?.id
}

fun isSameRoomAsFirst(collection: RoomDraftCollection?, draft: Draft): Boolean {
    val roomId = collection?.drafts?.firstOrNull()?.livePublishModel?.roomId ?: return false
    return roomId == draft.livePublishModel?.roomId
}

inline fun isSameRoom(other: Draft?, draft: Draft): Boolean {
    val roomId = other?.livePublishModel?.roomId ?: return false
    return roomId == draft.livePublishModel?.roomId
}
