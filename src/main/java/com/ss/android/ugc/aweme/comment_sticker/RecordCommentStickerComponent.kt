/*
 * Logic component that owns the dependency container it was built with and offers itself as the
 * comment sticker API. The container and the API both come from constructor state, so they are
 * ready as soon as the component exists.
 */
package com.ss.android.ugc.aweme.comment_sticker

import com.bytedance.als.LogicComponent
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerOwner
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel

class RecordCommentStickerComponent(val parentScene: GroupScene, private val diContainer: ObjectContainer, model: CommentVideoModel?) :
    LogicComponent(),
    BaseJediView,
    ObjectContainerOwner,
    CommentStickerHost {
    /**
     * Returns the constructor's container as it is, so every lookup through this owner uses that
     * one instance.
     */
    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    /**
     * This is the component itself, so provideApi() hands back this same instance typed as
     * CommentStickerHost.
     */
    val stickerHost: CommentStickerHost = this
    override fun provideApi(): ComponentApi {
        return stickerHost
    }
}
