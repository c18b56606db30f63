/*
 * The photo goes in as a Serializable extra, read back in onCreate. The layout is built in code
 * with the image above the button. A click goes through the account service's sign-in step, and
 * only then does publish make a task, upload and set RESULT_OK.
 */
package com.ss.android.ugc.aweme.photo.publish

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.aweme.photo.PhotoContext
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoPublishService
import java.util.UUID

/**
 * The publish page of a photo. It is opened with the photo's state, shows the photo and, on
 * Publish (once signed in), uploads it as the publish under way and closes with a result; with no
 * photo there is nothing to publish and it closes.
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

    /**
     * Null when the intent carried no photo; the setter is private, so only this page writes it.
     */
    var photoContext: PhotoContext? = null
        private set
    /**
     * Set only after a photo was found, so reading these on the no-photo path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoView: ImageView
    lateinit var publishButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or one of another type becomes null here instead of throwing.
        val photo = intent.getSerializableExtra(EXTRA_PHOTO_CONTEXT) as? PhotoContext
        photoContext = photo
        if (photo == null) {
            finish()
            return
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        photoView = ImageView(this)
        // A null path, or a file decodeFile can't read, leaves the view with no bitmap.
        photoView.setImageBitmap(photo.photoPath?.let { BitmapFactory.decodeFile(it) })
        publishButton = Button(this)
        publishButton.text = "Publish"
        publishButton.setOnClickListener {
            AppContextHolder.accountService.runSignedIn(this, "photo_post_page") { publish(photo) }
        }
        // Height 0 with weight 1 gives the image all the height the button leaves free.
        root.addView(photoView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(publishButton)
        setContentView(root)
    }

    private fun publish(photo: PhotoContext) {
        // A random UUID gives each publish its own task id. The task is made current before upload
        // is called.
        val task = PublishManager.Task(UUID.randomUUID().toString())
        PublishManager.inst().currentTask = task
        ShortVideoPublishService().upload(photo, photo.photoPath, task)
        setResult(RESULT_OK)
        finish()
    }
}
