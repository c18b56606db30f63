package com.ss.android.ugc.aweme.tools.music

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.bp.music.MusicResult
import com.ss.android.ugc.aweme.choosemusic.ChooseMusicActivity
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * The view-less fragment that the music service adds to a caller's activity to open the chooser
 * from (FragmentChooseAction): the music picked goes to [listener] with its file, a chooser left
 * without a pick to [onCancel]; then the fragment leaves.
 */
class MusicChooseFragment : Fragment() {
    var listener: ((MusicResult) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val music = data?.getSerializableExtra(ChooseMusicActivity.EXTRA_MUSIC) as? AVMusic
        if (resultCode == Activity.RESULT_OK && music != null) {
            listener?.invoke(MusicResult(music, AppServices.get().musicService().getMusicPath(music)))
        } else {
            onCancel?.invoke()
        }
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
