package com.ss.android.ugc.aweme.shortvideo.cut

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoRootScene
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel

/**
 * The import-and-cut screen: takes the clips to cut (EXTRA_SEGMENTS, a list of VideoSegment2) and
 * hosts CutVideoRootScene, which gives the kept clips back as this activity's result.
 */
class VECutVideoActivity : FragmentActivity() {
    companion object {
        const val EXTRA_SEGMENTS = "video_segments"
        const val EXTRA_CONFIRMED = "cut_confirmed"

        /** Opens the cut with the intent's extras, for a result when the context is an activity. */
        @JvmStatic
        fun open(context: Context, intent: Intent, requestCode: Int) {
            intent.setClass(context, VECutVideoActivity::class.java)
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    lateinit var cutVideoRootScene: CutVideoRootScene
    private lateinit var navigationScene: NavigationScene

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val clips = intent.getSerializableExtra(EXTRA_SEGMENTS) as? ArrayList<VideoSegment2>
        ViewModelProviders.of(this).get(VideoEditViewModel::class.java).setOriginVideoList(clips ?: ArrayList())
        cutVideoRootScene = CutVideoRootScene()
        navigationScene = NavigationSceneUtils.setupWithActivity(this, CutVideoRootScene::class.java, null, CutSceneFactory(this))
        VECutVideoActivityPreDraw.dispatchPreDraw(this)
    }

    /** Before the first frame is drawn: the scene's views are laid out at the window's size. */
    fun beforePreDraw() {
        window.decorView.requestLayout()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!navigationScene.onBackPressed()) {
            cutVideoRootScene.exit()
        }
    }
}
