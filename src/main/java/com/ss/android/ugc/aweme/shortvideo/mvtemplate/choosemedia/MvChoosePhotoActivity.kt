package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import java.io.File

/**
 * The MV media chooser: the device's photos and videos, newest first; the user ticks between the
 * least and the most that the extras allow (key_photo_select_* and key_video_select_*, our reading:
 * the fewest of the two minimums, the most of the two maximums) and OK gives them back as
 * key_choose_media_data (MediaModels), with the extras it was opened with.
 */
class MvChoosePhotoActivity : FragmentActivity() {
    companion object {
        const val KEY_CHOOSE_MEDIA_DATA = "key_choose_media_data"

        @JvmField
        val launcher = Launcher()
    }

    class Launcher {
        /** Opens the chooser for a result under choosePhotoRequestCode; both codes go with it. */
        fun open(activity: Activity, extras: Bundle, choosePhotoRequestCode: Int, activityRequestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, MvChoosePhotoActivity::class.java)
                    .putExtras(extras)
                    .putExtra("key_choose_request_code", choosePhotoRequestCode)
                    .putExtra("key_start_activity_request_code", activityRequestCode),
                choosePhotoRequestCode
            )
        }
    }

    lateinit var listView: ListView
    lateinit var okButton: Button
    var paths: List<String> = emptyList()
    private var minCount = 1
    private var maxCount = 1
    /** Each listed video's length in ms, as the media store gives it. */
    private val durations = HashMap<String, Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        minCount = minOf(intent.getIntExtra("key_photo_select_min_count", 1), intent.getIntExtra("key_video_select_min_count", 1))
        maxCount = maxOf(intent.getIntExtra("key_photo_select_max_count", Int.MAX_VALUE), intent.getIntExtra("key_video_select_max_count", Int.MAX_VALUE))
        paths = loadMedia()
        listView = ListView(this).apply {
            choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(this@MvChoosePhotoActivity, android.R.layout.simple_list_item_multiple_choice, paths.map { File(it).name })
            setOnItemClickListener { _, _, _, _ -> updateOk() }
        }
        okButton = Button(this).apply {
            setText(R.string.mv_choose_media_ok)
            setOnClickListener { finishWithSelection() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            intent.getStringExtra("key_mv_hint_text")?.let { hint -> addView(TextView(context).apply { text = hint }) }
            addView(listView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(okButton)
        })
        updateOk()
    }

    /** The device's photos and videos, newest first. */
    private fun loadMedia(): List<String> {
        val found = ArrayList<Pair<String, Long>>()
        for ((uri, video) in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI to false, MediaStore.Video.Media.EXTERNAL_CONTENT_URI to true)) {
            val columns = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED)
            try {
                contentResolver.query(uri, if (video) columns + MediaStore.Video.VideoColumns.DURATION else columns, null, null, null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        cursor.getString(0)?.let {
                            found.add(it to cursor.getLong(1))
                            if (video) durations[it] = cursor.getLong(2)
                        }
                    }
                }
            } catch (e: SecurityException) {
                // No permission to read the media store: nothing to list.
            }
        }
        return found.sortedByDescending { it.second }.map { it.first }
    }

    private fun selected(): List<String> {
        val checked = listView.checkedItemPositions
        return paths.indices.filter { checked.get(it) }.map { paths[it] }
    }

    private fun updateOk() {
        okButton.isEnabled = selected().size in minCount..maxCount
    }

    private fun finishWithSelection() {
        val chosen = selected()
        if (chosen.size !in minCount..maxCount) return
        val media = ArrayList(chosen.map { path -> MediaModel().apply { filePath = path; duration = durations[path] ?: 0 } })
        setResult(Activity.RESULT_OK, Intent().putExtras(intent).putParcelableArrayListExtra(KEY_CHOOSE_MEDIA_DATA, media))
        finish()
    }
}
