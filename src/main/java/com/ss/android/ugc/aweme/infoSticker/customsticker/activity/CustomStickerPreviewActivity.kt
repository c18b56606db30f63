/*
 * Launcher packs the picked media, an optional sticker effect and the shoot params into an intent.
 * onCreate reads them back, builds the root scene, and then sets up the navigation scene, which
 * gets the back key before the activity does. Without media the activity finishes at once.
 */
package com.ss.android.ugc.aweme.infoSticker.customsticker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.scene.NavigationSceneUtils
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.infoSticker.customsticker.scene.CustomStickerRootScene
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The custom sticker preview screen: the picked picture (MediaModel) made into a sticker by
 * CustomStickerRootScene, which StickerSceneFactory hands to the navigation scene.
 */
class CustomStickerPreviewActivity : FragmentActivity() {
    companion object {
        const val EXTRA_MEDIA = "custom_sticker_media"
        const val EXTRA_EFFECT = "custom_sticker_effect"
        const val EXTRA_COMMON_PARAMS = "custom_sticker_common_params"

        /**
         * One shared Launcher, reachable from Java as a static field.
         */
        @JvmField
        val launcher = Launcher()
    }

    class Launcher {
        /**
         * The media and effect are read back as Parcelables and the common params as a
         * Serializable, under the same keys.
         */
        fun open(activity: Activity, previewData: MediaModel, customSticker: Effect?, commonParams: ShortVideoCommonParams?) {
            activity.startActivity(
                Intent(activity, CustomStickerPreviewActivity::class.java)
                    .putExtra(EXTRA_MEDIA, previewData)
                    .putExtra(EXTRA_EFFECT, customSticker)
                    .putExtra(EXTRA_COMMON_PARAMS, commonParams)
            )
        }
    }

    /**
     * Assigned in onCreate; reading it before then, or after finishing for missing media, throws.
     */
    lateinit var rootScene: CustomStickerRootScene
    private lateinit var navigationScene: NavigationScene

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() returns Unit, so this leaves onCreate with rootScene and navigationScene unset.
        val media = intent.getParcelableExtra<MediaModel>(EXTRA_MEDIA) ?: return finish()
        // A safe cast, so a missing or differently typed value leaves all four shoot ids null.
        val params = intent.getSerializableExtra(EXTRA_COMMON_PARAMS) as? ShortVideoCommonParams
        rootScene = CustomStickerRootScene(
            media, intent.getParcelableExtra(EXTRA_EFFECT),
            params?.shootWay, params?.contentSource, params?.contentType, params?.creationId
        )
        // Comes after rootScene is assigned, since StickerSceneFactory is what hands
        // CustomStickerRootScene to the navigation scene.
        navigationScene = NavigationSceneUtils.setupWithActivity(
            this, CustomStickerRootScene::class.java, null, StickerSceneFactory(this)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The scene stack gets back first; the activity's default back runs only when it declines.
        if (!navigationScene.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
