package com.ss.android.ugc.aweme.infoSticker.customsticker.scene

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.infoSticker.customsticker.BitmapCompressSubscriber
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The custom sticker preview: the picked picture, compressed into the sticker's image file off the
 * main thread (BitmapCompressSubscriber) and shown once ready, with a back button
 * (BackClickListener). The shoot's ids (way, content source and type, creation id) are kept for
 * the sticker's use.
 */
class EditPreviewStickerScene(
    @JvmField val mediaModel: MediaModel,
    @JvmField val effect: Effect?,
    @JvmField val shootWay: String?,
    @JvmField val contentSource: String?,
    @JvmField val contentType: String?,
    @JvmField val creationId: String?
) : Scene() {
    /** Set while the picture is being compressed; back waits for it. */
    @JvmField
    var isProcessing = false

    /** The compressed sticker image, once made. */
    @JvmField
    var stickerFile: File? = null
    private var failed = false
    private var compress: Disposable? = null
    private val editHelper = EditHelper()
    private lateinit var preview: ImageView

    /** Back leaves at once when there is nothing to wait for or edit: the picture could not be made into a sticker. */
    fun shouldExitOnBack(): Boolean = failed

    fun isEditing(): Boolean = editHelper.isEditing

    override fun a(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val context = container.context
        preview = ImageView(context)
        val back = TextView(context).apply {
            setText(R.string.custom_sticker_back)
            setOnClickListener(BackClickListener(this@EditPreviewStickerScene))
        }
        return FrameLayout(context).apply {
            addView(preview, FrameLayout.LayoutParams(-1, -1))
            addView(back)
        }
    }

    override fun a(view: View, savedInstanceState: Bundle?) {
        super.a(view, savedInstanceState)
        val viewModel = ViewModelProvider(this).get(EditPreviewStickerViewModel::class.java)
        val size = view.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
        isProcessing = true
        compress = Observable.create(BitmapCompressSubscriber(viewModel, File(mediaModel.filePath), size))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                isProcessing = false
                stickerFile = file
                preview.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            }, {
                isProcessing = false
                failed = true
            })
    }

    override fun s() {
        compress?.dispose()
        super.s()
    }

    /** The preview's edit of the sticker (begun by the editing tools); cancel drops it. */
    class EditHelper {
        @JvmField
        var isEditing = false

        fun cancel() {
            isEditing = false
        }
    }

    companion object {
        @JvmStatic
        fun getEditHelper(scene: EditPreviewStickerScene): EditHelper = scene.editHelper
    }
}
