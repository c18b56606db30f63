package com.ss.android.ugc.aweme.comment_sticker

import com.bytedance.als.LogicComponent
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.objectcontainer.a_2
import com.bytedance.objectcontainer.e
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel

class RecordCommentStickerComponent(val parentScene: GroupScene, private val diContainer: e, model: CommentVideoModel?) :
    LogicComponent(),
    BaseJediView,
    a_2,
    CommentStickerHost {
    /**
     * Returns the container given at construction.
     */
    override fun j(): e {
        return diContainer
    }

    /**
     * This is the component itself, so a() hands back this same instance typed as
     * CommentStickerHost.
     */
    val stickerHost: CommentStickerHost = this
    override fun a(): CommentStickerHost {
        return stickerHost
    }
}
