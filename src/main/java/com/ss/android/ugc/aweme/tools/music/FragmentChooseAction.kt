/*
 * Opens the song picker from a given Fragment: when invoked, it passes that Fragment, the stored
 * request code and the BridgeRequest fields to the host proxy's chooseMusic.
 */
package com.ss.android.ugc.aweme.tools.music

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.bp.music.BridgeRequest
import kotlin.jvm.functions.Function1

/**
 * 用传入的Fragment拉起歌曲选择页
 */
internal class FragmentChooseAction(private val host: AnotherMusicServiceImpl,
                                    private val requestCode: Int,
                                    private val requestBean: BridgeRequest) : Function1<Fragment, Unit> {

    override fun invoke(fragment: Fragment) {
        // The fifth argument is always null here, and every other value comes unchanged from the
        // constructor arguments.
        host.proxy.chooseMusic(
                fragment,
                requestCode,
                requestBean.creationId,
                requestBean.shootWay,
                null,
                requestBean.enterFrom,
                requestBean.musicId,
                requestBean.duration,
                requestBean.sticker,
                requestBean.videoPath,
                requestBean.extras,
                requestBean.listener
        )
    }
}
