package com.ss.android.ugc.aweme.photo.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.photo.PhotoContext

/**
 * The publish page of a photo. It is opened with the photo's state and keeps it for the publish
 * form; with no photo there is nothing to publish and it closes.
 */
class PhotoPublishActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_PHOTO_CONTEXT = "photo_context"

        @JvmStatic
        fun startForResult(activity: Activity, photoContext: PhotoContext, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, PhotoPublishActivity::class.java).putExtra(EXTRA_PHOTO_CONTEXT, photoContext),
                requestCode
            )
        }
    }

    var photoContext: PhotoContext? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoContext = intent.getSerializableExtra(EXTRA_PHOTO_CONTEXT) as? PhotoContext
        if (photoContext == null) {
            finish()
            return
        }
        setContentView(FrameLayout(this))
    }
}
