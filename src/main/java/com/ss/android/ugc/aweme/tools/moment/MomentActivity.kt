package com.ss.android.ugc.aweme.tools.moment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.cut_ui.MediaItem

/**
 * The moment screen: hosts MomentRootScene (made by SceneFactory), which plays the moment of the
 * intent's "moment_info" in its template, lets its media and texts be changed and compiles it for
 * the editor. Back goes to the root scene first.
 */
class MomentActivity : AppCompatActivity() {
    internal lateinit var navigationScene: NavigationScene

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationScene = NavigationSceneUtils.setupWithActivity(this, MomentRootScene::class.java, null, SceneFactory)
        MomentActivityPreDraw.dispatchPreDraw(this)
    }

    /** Before the first pre-draw the window turns black, the background the moment plays on. */
    fun prepareForPreDraw() {
        window.decorView.setBackgroundColor(Color.BLACK)
    }

    /** The clip page (request 20012) gives back the clip it changed: it takes its slot's place. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val item = data?.getParcelableExtra<MediaItem>("clip_click_item")
        if (requestCode == 20012 && resultCode == 10001 && item != null) {
            JediViewModelProviders.of(this).get(MomentViewModel::class.java).updateItem(item)
        }
    }

    override fun onBackPressed() {
        val root = navigationScene.getSceneList().firstOrNull() as? MomentRootScene
        if (root == null || !root.handleBackPress()) {
            if (!isFinishing) super.onBackPressed()
        }
    }
}
