package com.ss.android.ugc.aweme.infoSticker.customsticker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Previews the picture chosen for a custom sticker, with the custom-sticker effect and the
 * shoot's common parameters; with no picture it closes. (Its root scene, CustomStickerRootScene,
 * is not in the build yet: the page shows an empty frame until it is.)
 */
class CustomStickerPreviewActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_PREVIEW_DATA = "custom_sticker_preview_data"
        const val EXTRA_CUSTOM_STICKER = "custom_sticker_effect"
        const val EXTRA_COMMON_PARAMS = "custom_sticker_common_params"
        const val REQUEST_CUSTOM_STICKER_PREVIEW = 0x5C57

        @JvmField
        val launcher = Launcher()
    }

    class Launcher {
        fun open(activity: Activity, previewData: MediaModel, customSticker: Effect?, commonParams: ShortVideoCommonParams?) {
            activity.startActivityForResult(
                Intent(activity, CustomStickerPreviewActivity::class.java)
                    .putExtra(EXTRA_PREVIEW_DATA, previewData)
                    .putExtra(EXTRA_CUSTOM_STICKER, customSticker)
                    .putExtra(EXTRA_COMMON_PARAMS, commonParams),
                REQUEST_CUSTOM_STICKER_PREVIEW
            )
        }
    }

    var previewData: MediaModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewData = intent.getParcelableExtra(EXTRA_PREVIEW_DATA)
        if (previewData == null) {
            finish()
            return
        }
        setContentView(FrameLayout(this))
    }
}
