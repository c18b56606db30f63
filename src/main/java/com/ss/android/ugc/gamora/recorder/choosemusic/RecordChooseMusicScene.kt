package com.ss.android.ugc.gamora.recorder.choosemusic

import android.app.Activity
import com.bytedance.als.ApiCenter
import com.ss.android.ugc.aweme.bp.music.BridgeRequest
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.musiccut.CutMusicContract

/**
 * Opens the music chooser for the shoot from the record page's toolbar and choose-music button.
 * The chooser is the music service's page (IAnotherMusicService.chooseMusic): the app's service
 * unless another is handed in through [musicService]. The music picked becomes the shoot's music,
 * played from its start until the page's music cut (CutMusicContract, offered now) moves it; the
 * page's choose-music button shows it.
 */
class RecordChooseMusicScene {
    companion object {
        /** The request code the chooser's result comes back with. */
        const val REQUEST_CODE_CHOOSE_MUSIC = 1

        @JvmStatic
        var musicService: IAnotherMusicService? = null

        /** Opens the chooser for the shoot [context] belongs to. */
        @JvmStatic
        fun show(activity: Activity, context: ShortVideoContext) {
            val request = BridgeRequest(null, 0, false, true, null, "video_shoot_page", "click_button", false, false)
            (musicService ?: AppServices.get().musicService()).chooseMusic(activity, REQUEST_CODE_CHOOSE_MUSIC, request, {
                context.setMusic(it.music)
                PublishManager.getInstance().currentMusic = it.music
                context.mMusicPath = it.localPath
                context.musicLength = it.music?.duration ?: 0
                context.musicStart = 0
                // the page offers to cut the music chosen, and its choose-music button shows it
                ApiCenter.of(activity).getOrNull(CutMusicContract::class.java)?.setCutMusicVisible(true)
                ApiCenter.of(activity).getOrNull(ChooseMusicApi::class.java)?.getState()?.music?.setValue(it.music)
            }, {})
        }
    }
}
