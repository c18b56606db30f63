/*
 * Runs a panel for choosing a background behind a status video, with tabs of background, shape and
 * picked-photo items. Picking an item stores it as selectedModel and posts a message to a handler
 * on its own thread. That thread settles the image path and records it in the activity model, then
 * hands off to the UI thread to call editor.setBackground and restart playback. The panel's
 * confirm button copies the selection into appliedModel and the tab adapter's appliedSelection,
 * and its cancel button reverts to them. The lateinit view models are only set in onViewCreated,
 * so no message or click may be handled before it runs.
 */
package com.ss.android.ugc.gamora.editor.statusBackground

import android.graphics.Bitmap.CompressFormat
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.b
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.br.util.MusicPathValidator
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.port.`in`.CameraClient
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.google.android.material.tabs.TabLayout
import com.ss.android.ugc.aweme.sticker.StickerServices
import com.ss.android.ugc.aweme.sticker.types.ar.pixelloop.PixelLoopHelper
import com.ss.android.ugc.aweme.utils.DelayUtils
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.recorder.status.StatusBackgroundAdapter
import com.ss.android.ugc.gamora.recorder.status.StatusBackgroundModel
import com.ss.android.ugc.gamora.recorder.status.StatusBackgroundTabAdapter
import com.ss.android.ugc.gamora.recorder.status.StatusImageResizer
import com.ss.android.ugc.gamora.recorder.status.StatusPathResolver
import com.ss.android.vesdk.VEEditor
import dmt.av.video.VEVideoPublishEditViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class StatusBackgroundScene : Scene() {

    /**
     * Assigned in onViewCreated from the hosting activity's view model store, like the other
     * lateinit fields below.
     */
    private lateinit var mEditViewModel: EditViewModel
    private lateinit var mVEVideoPublishEditViewModel: VEVideoPublishEditViewModel
    private lateinit var editActivityViewModel: EditActivityViewModel
    lateinit var statusViewModel: StatusViewModel
    private lateinit var statusBackgroundTabAdapter: StatusBackgroundTabAdapter

    /**
     * Set from outside. While null, the handler still updates the stored path and hasBackground
     * but leaves the preview alone.
     */
    var editor: VideoEditor? = null
    /**
     * Source video path passed to setBackground. While it is null the editor call is skipped and
     * playback is not restarted.
     */
    var srcPath: String? = null
    /**
     * The item being previewed. It can still lack a path while its effect downloads, and onSuccess
     * compares against it by identity.
     */
    var selectedModel: StatusBackgroundModel? = null
    /**
     * The last confirmed item. Cancel reverts selectedModel to it, and confirm compares against it
     * with equals.
     */
    var appliedModel: StatusBackgroundModel? = null
    /**
     * Zero or less means the video width has not been read yet.
     */
    var cachedWidth = 0

    /**
     * The handler's initializer reads looper, so the thread is created and started when the scene
     * is constructed. It is quit in onDestroy.
     */
    private val handlerThread by lazy {
        val thread = HandlerThread("status_change_background")
        thread.start()
        thread
    }

    // what = 1: arg1 == 1 sets the background from obj (arg2 == 1 resizes it first), otherwise clears it
    val handler: Handler = object : Handler(handlerThread.looper) {
        // bgList and typeList stay empty on the clear branch, so setBackground receives empty
        // arrays and shows no background image.
        override fun handleMessage(msg: Message?) {
            var bgList = arrayOf<String>()
            var typeList = arrayOf<String>()
            if (msg != null && msg.arg1 == 1) {
                val srcImagePath = msg.obj as String
                var path = srcImagePath
                // Resize branch. Any failure here (validator rejects the path, decode fails, save
                // fails) leaves resizedPath null, and the original path is used.
                if (msg.arg2 == 1) {
                    val width = getImageWidth()
                    val resizer = StatusImageResizer
                    var resizedPath: String?
                    if (MusicPathValidator.isValid(srcImagePath)) {
                        // Decodes scaled to the video width from getImageWidth, applying the
                        // image's rotation.
                        val bitmap = resizer.decodeBitmap(srcImagePath, width, StatusImageResizer.getRotation(srcImagePath))
                        if (bitmap != null) {
                            val dirPath = CameraClient.getApplication().filesDir.absolutePath +
                                    File.separator + "status" + File.separator + "resizeImage"
                            // Creates the resize directory on first use. The directory is shared
                            // by every resize.
                            if (!File(dirPath).exists()) {
                                File(dirPath).mkdirs()
                            }
                            val dir = File(dirPath)
                            // Names the file by a millisecond timestamp in a fixed time zone, so
                            // only two resizes within the same millisecond would share a file.
                            val format = SimpleDateFormat("yyyy-MM-dd-HHmmssSSS", Locale.US)
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
                            val time = calendar.time
                            resizedPath = File(dir, format.format(time) + ".bmp").path
                            File(resizedPath).createNewFile()
                            // A failed save drops the resized path, so the untouched source is
                            // used instead.
                            if (!resizer.saveBitmap(bitmap, File(resizedPath), 100, CompressFormat.PNG)) {
                                resizedPath = null
                            }
                        } else {
                            resizedPath = null
                        }
                    } else {
                        resizedPath = null
                    }
                    path = srcImagePath
                    if (resizedPath != null) {
                        path = resizedPath
                    }
                }
                // One entry per background. The single image is tagged with the type string that
                // setBackground pairs by index with bgList.
                bgList = arrayOf(path)
                typeList = arrayOf("bgimg")
                // Kept on the shared model for later steps, and set to an empty string on the
                // clear branch below.
                editActivityViewModel.getModel().statusCreateVideoData.setBgPath(path)
                statusViewModel.hasBackground = true
            } else {
                editActivityViewModel.getModel().statusCreateVideoData.setBgPath("")
                statusViewModel.hasBackground = false
            }
            // Only the path work happens on the handler thread. The editor call and the LiveData
            // writes below run through DelayUtils on the UI thread.
            editor?.let { editor ->
                DelayUtils.runDelayed runOnUiThread@{
                    // The editor is disabled around setBackground so no other edit runs while the
                    // background is swapped.
                    statusViewModel.setEditorEnabled(false)
                    val result = srcPath?.let { editor.setBackground(it, bgList, typeList) }
                    statusViewModel.setEditorEnabled(true)
                    if (result == null) {
                        return@runOnUiThread
                    }
                    // Only a zero result restarts playback. Any other value leaves the preview as
                    // the editor left it.
                    if (result == 0) {
                        val volumeOp = mVEVideoPublishEditViewModel.volumeChangeOpLiveData.value
                        val musicParams = mVEVideoPublishEditViewModel.previewMusicParams.value
                        if (musicParams != null) {
                            // Re-pushes the music start offset so the preview music lines up with
                            // the rebuilt timeline.
                            musicParams.musicStart = editActivityViewModel.getModel().mMusicStart
                            mVEVideoPublishEditViewModel.previewMusicParams.value = musicParams
                        }
                        // Re-emits the current volume op, or a music volume of 0.5 when none was
                        // set, so observers apply it again.
                        mVEVideoPublishEditViewModel.volumeChangeOpLiveData.value = volumeOp ?: VEVolumeChangeOp.ofMusic(0.5f)
                        // Seeks to the start and plays, so the new background is previewed from
                        // the beginning.
                        editor.seek(0, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
                        editor.play()
                    }
                }
            }
        }
    }

    /**
     * Runs when the panel hides. The first value of appliedSelection is the tab index (0
     * background, 1 shape, 2 pick), and only that tab's adapter restores its selection.
     */
    private val onPanelHidden: () -> Unit = {
        b.a(this, Runnable { statusViewModel.setPanelAnimating(false) }, 200L)
        val tabAdapter = statusBackgroundTabAdapter
        when (tabAdapter.appliedSelection?.first) {
            0 -> tabAdapter.backgroundAdapter?.restoreSelection()
            1 -> tabAdapter.shapeAdapter?.restoreSelection()
            2 -> tabAdapter.pickAdapter?.restoreSelection()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.status_background_panel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the scene is not attached, so this only runs while it is.
        val activity = requireActivity() as FragmentActivity
        mEditViewModel = ViewModelProviders.of(activity).get(EditViewModel::class.java)
        mVEVideoPublishEditViewModel = ViewModelProviders.of(activity).get(VEVideoPublishEditViewModel::class.java)
        editActivityViewModel = ViewModelProviders.of(activity).get(EditActivityViewModel::class.java)
        statusViewModel = ViewModelProviders.of(activity).get(StatusViewModel::class.java)
        // Item picks in any tab reach StatusItemSelectedListener, which previews them at once.
        statusBackgroundTabAdapter = StatusBackgroundTabAdapter(view, StatusItemSelectedListener())

        view.findViewById<TabLayout>(R.id.bg_tab_layout).addOnTabSelectedListener(TabSelectedListener())

        // cancel_pb confirms the current selection through PanelClickListener, while tv_cancel
        // below reverts it.
        view.findViewById<View>(R.id.cancel_pb).setOnClickListener(PanelClickListener())

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(CancelClickListener())

        view.findViewById<View>(R.id.tv_pick_photo).setOnClickListener(PickPhotoClickListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the background thread. Messages still queued are dropped, and later sends to its
        // handler are not processed.
        handlerThread.quit()
    }

    /** The scene shows while its component runs (the panel itself opens with showPanel). */
    fun setVisible(visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Toggles cancel_pb, and on hiding also runs onPanelHidden to restore the applied tab's
     * selection.
     */
    fun showPanel(show: Boolean) {
        view.findViewById<View>(R.id.cancel_pb).visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            onPanelHidden()
        }
    }

    /**
     * Records the selection even when the path is still null. The download listener calls this
     * again once the path is known. removeMessages drops queued requests that have not started
     * yet, so rapid picks apply only the latest.
     */
    fun applyBackground(model: StatusBackgroundModel) {
        selectedModel = model
        val path = model.path ?: return
        val message = Message()
        message.what = 1
        message.arg1 = 1
        message.obj = path
        handler.removeMessages(1)
        handler.sendMessage(message)
    }

    /**
     * Logs the download event with the common page, shoot-way, creation-id and content-type
     * parameters.
     */
    fun onDownloadFinished(success: Boolean, id: String?, errorMsg: String?) {
        val builder = EventMapBuilder.newBuilder().appendParam("enter_from", "video_edit_page")
                .appendParam("shoot_way", editActivityViewModel.getModel().mShootWay)
                .appendParam("creation_id", editActivityViewModel.getModel().creationId)
                .appendParam("content_type", "status")
        EventLogger.onEvent("download_background_finish", builder.params)
    }

    /**
     * Reads the video width lazily and caches it. It is re-read on each call while the stored
     * width is still zero or negative.
     */
    fun getImageWidth(): Int {
        if (cachedWidth <= 0) {
            cachedWidth = mEditViewModel.getVideoSize().getWidth()
        }
        return cachedWidth
    }

    /**
     * arg1 = 0 sends the handler down its clear branch, which empties the stored path and sets
     * hasBackground to false.
     */
    fun clearBackground() {
        val message = Message()
        message.what = 1
        message.arg1 = 0
        handler.removeMessages(1)
        handler.sendMessage(message)
    }

    /**
     * Opens the photo chooser for exactly one photo, at least 360 wide and 480 high. activity!!
     * means the scene must be attached.
     */
    fun pickPhoto() {
        val params = Bundle()
        params.putInt("key_choose_scene", 3)
        params.putInt("key_photo_select_min_count", 1)
        params.putInt("key_photo_select_max_count", 1)
        params.putInt("upload_photo_min_height", 480)
        params.putInt("upload_photo_min_width", 360)
        params.putInt("key_support_flag", 1)
        val intentProvider = StickerServices.INSTANCE.getIntentProvider()
        // The same PixelLoopHelper maximum is passed for both maximum dimensions.
        intentProvider.startChoosePhoto(activity!!, params, PixelLoopHelper.getMaxPhotoSize(), PixelLoopHelper.getMaxPhotoSize())
    }

    /**
     * Builds a listener for one model. On success it stores the resolved path on the model and
     * applies it only if that model is still the one selected, so a late download cannot override
     * a newer pick.
     */
    fun createFetchEffectListener(model: StatusBackgroundModel): BaseEffectListener = object : BaseEffectListener {
        override fun onStart(effect: Effect?) {
        }

        override fun onFail(effect: Effect?, e: EffectTaskError) {
            onDownloadFinished(false, model.id, e.errorMessage)
        }

        override fun onSuccess(effect: Any?) {
            val unzipPath = (effect as? Effect)?.unzipPath
            if (unzipPath != null) {
                val path = StatusPathResolver.findBackgroundPath(unzipPath)
                if (path != null) {
                    model.path = path
                    if (selectedModel === model) {
                        applyBackground(model)
                    }
                }
            }
            onDownloadFinished(true, model.id, null)
        }
    }

    /**
     * Switches the tab adapter to the chosen tab and logs the tab entry, using the tab index as
     * the tab name.
     */
    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                statusBackgroundTabAdapter.selectTab(tab.position)
            }
            val builder = EventMapBuilder.newBuilder().appendParam("enter_from", "video_edit_page")
                    .appendParam("shoot_way", editActivityViewModel.getModel().mShootWay)
                    .appendParam("creation_id", editActivityViewModel.getModel().creationId)
                    .appendParam("content_type", "status")
            EventLogger.onEvent("enter_background_tab", builder.appendParam("tab_name", getTabName(tab?.position!!)).params)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Confirms the selection. Nothing happens unless selectedModel differs from appliedModel.
     */
    private inner class PanelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            showPanel(false)
            if (appliedModel != selectedModel) {
                // A null selection clears the background and the list selection in the tab that
                // was applied.
                if (selectedModel == null) {
                    clearBackground()
                    val tabAdapter = statusBackgroundTabAdapter
                    when (tabAdapter.appliedSelection?.first) {
                        0 -> tabAdapter.backgroundAdapter?.clearSelection()
                        1 -> tabAdapter.shapeAdapter?.clearSelection()
                        2 -> tabAdapter.pickAdapter?.clearSelection()
                    }
                } else {
                    // Otherwise it reapplies the model, selects the pending position in the
                    // pending tab's adapter, and makes that pending selection the applied one.
                    selectedModel?.let { model ->
                        applyBackground(model)
                        val tabAdapter = statusBackgroundTabAdapter
                        tabAdapter.pendingSelection?.let { selection ->
                            val tab = selection.first
                            val position = selection.second
                            when (tab) {
                                0 -> tabAdapter.backgroundAdapter?.select(position)
                                1 -> tabAdapter.shapeAdapter?.select(position)
                                2 -> tabAdapter.pickAdapter?.select(position)
                            }
                        }
                        tabAdapter.appliedSelection = tabAdapter.pendingSelection
                    }
                }
                // After this, cancel reverts to the confirmed choice.
                appliedModel = selectedModel
            }
        }
    }

    /**
     * Reverts everything to the last confirmed state: the pending tab selection is reset to the
     * applied one.
     */
    private inner class CancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            showPanel(false)
            val tabAdapter = statusBackgroundTabAdapter
            tabAdapter.pendingSelection = tabAdapter.appliedSelection
            // Re-previews the applied model, or clears the background when none was applied, only
            // if the preview has drifted from it.
            if (selectedModel != appliedModel) {
                val model = appliedModel
                selectedModel = model
                if (model != null) applyBackground(model) else clearBackground()
            }
        }
    }

    private inner class PickPhotoClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            pickPhoto()
            EventLogger.onEvent("click_upload_background",
                    EventMapBuilder.newBuilder().appendParam("enter_from", "video_edit_page")
                            .appendParam("shoot_way", editActivityViewModel.getModel().mShootWay)
                            .appendParam("creation_id", editActivityViewModel.getModel().creationId)
                            .appendParam("content_type", "status").params)
        }
    }

    /**
     * Every item pick is previewed at once. Confirm and cancel decide later whether it stays.
     */
    private inner class StatusItemSelectedListener : StatusBackgroundAdapter.OnItemSelectedListener {
        override fun onItemSelected(model: StatusBackgroundModel, position: Int) {
            applyBackground(model)
        }
    }

    /**
     * getTabName returns the tab index as a decimal string, so index 2 gives "2".
     */
    companion object {
        @JvmStatic
        fun getTabName(index: Int): String = index.toString()
    }
}
