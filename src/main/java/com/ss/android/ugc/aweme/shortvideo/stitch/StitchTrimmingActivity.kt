/*
 * Opens the cut screen on the stitch clip. The clip from the intent's StitchParams becomes one
 * VideoSegment2 in the activity's VideoEditViewModel, and a navigation scene is built around a
 * single CutVideoRootScene. Once the root's view exists, the bottom bar and the introduction are
 * added into its cut_root container. The introduction is removed when StitchIntroduceViewModel's
 * introduceEnd fires, and Back goes to the navigation scene first.
 */
package com.ss.android.ugc.aweme.shortvideo.stitch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.j
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoRootScene
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel

/**
 * Trims the clip a stitch starts from (StitchParams.videoSegment) on the cut screen, with the
 * stitch introduction over it until the user taps "try it" and the kept time in the bottom bar. The kept clip comes back as the cut
 * screen's result (VECutVideoActivity.EXTRA_SEGMENTS).
 */
class StitchTrimmingActivity : FragmentActivity() {
    companion object {
        const val EXTRA_STITCH_PARAMS = "stitch_params"
        const val EXTRA_CREATION_ID = "creation_id"
        /**
         * The caller's onActivityResult receives the result under this request code.
         */
        const val REQUEST_STITCH_TRIMMING = 0x5717

        @JvmField
        val launcher = Launcher()
    }

    class Launcher {
        fun open(activity: Activity, stitchParams: StitchParams, creationId: String?) {
            activity.startActivityForResult(
                Intent(activity, StitchTrimmingActivity::class.java)
                    .putExtra(EXTRA_STITCH_PARAMS, stitchParams)
                    .putExtra(EXTRA_CREATION_ID, creationId),
                REQUEST_STITCH_TRIMMING
            )
        }
    }

    lateinit var rootScene: CutVideoRootScene
    private lateinit var navigationScene: NavigationScene
    private val introducingScene = StitchIntroducingScene()
    private val bottomBarScene = StitchTrimmingBottomBarScene()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or foreign extra gives null here, so the view model gets an empty clip list.
        val params = intent.getSerializableExtra(EXTRA_STITCH_PARAMS) as? StitchParams
        val clips = ArrayList<VideoSegment2>()
        params?.videoSegment?.let { segment ->
            clips += VideoSegment2().apply {
                path = segment.videoPath
                width = segment.videoFileInfo.width
                height = segment.videoFileInfo.height
                fps = segment.videoFileInfo.fps
                duration = segment.videoFileInfo.duration
                // Without cut info the whole clip is kept. Inside apply, `duration` is the value
                // just set, so a 15000 ms clip gives 0..15000.
                start = segment.videoCutInfo?.start ?: 0L
                end = segment.videoCutInfo?.end ?: duration
            }
        }
        // The list is held by the activity-scoped view model, the instance any scene shares when
        // it asks this activity for it.
        ViewModelProviders.of(this).get(VideoEditViewModel::class.java).setOriginVideoList(clips)
        rootScene = CutVideoRootScene()
        // The factory hands back the root built above, so rootScene is the same instance used in
        // onPostCreate and onBackPressed.
        navigationScene = NavigationSceneUtils.setupWithActivity(
            this, CutVideoRootScene::class.java, null, j { _, _, _ -> rootScene }
        )
        JediViewModelProviders.of(this).get(StitchIntroduceViewModel::class.java)
            .introduceEnd.observe(this, Observer { rootScene.remove(introducingScene) })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Both adds wait for the root's view and skip a scene already added, so a repeated
        // onPostCreate adds nothing twice.
        if (rootScene.view != null && !rootScene.isAdded(bottomBarScene)) {
            bottomBarScene.previewEditCallback = rootScene
            rootScene.add(R.id.cut_root, bottomBarScene, "StitchTrimmingBottomBarScene")
        }
        if (rootScene.view != null && !rootScene.isAdded(introducingScene)) {
            rootScene.add(R.id.cut_root, introducingScene, "StitchIntroducingScene")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // If the navigation scene does not take Back, the root scene exits instead.
        if (!navigationScene.onBackPressed()) {
            rootScene.exit()
        }
    }
}
