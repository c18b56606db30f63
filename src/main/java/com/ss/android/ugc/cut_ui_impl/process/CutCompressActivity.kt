/*
 * Runs a compression step behind a progress dialog. It loads the material list for the CutSource
 * passed in the intent, compresses the payload items that the list marks as selected, and returns
 * the rewritten payload as an OK result. Both suspend steps wrap callbacks in
 * suspendCancellableCoroutine. On error they store errorCode and errorMessage in fields, then
 * resume with null, and onCreate copies those fields into a cancelled result. Loading fills 0–20
 * of the dialog and compression fills 20–100. Cancelling or dismissing the dialog, or pressing
 * back, ends the screen through finishWithError.
 */
package com.ss.android.ugc.cut_ui_impl.process

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.LifecycleHooks
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.ITemplateCallback
import com.ss.android.ugc.cut_ui.items.ItemIntents
import com.ss.android.ugc.cut_ui.items.ItemsPayload
import com.ss.android.ugc.cut_ui_impl.coroutine.CoroutineDispatchers
import com.ss.android.ugc.cut_ui_impl.core.SourceLoader
import com.ss.android.ugc.transcode.CompressConfig
import com.ss.android.ugc.transcode.CompressFailure
import com.ss.android.ugc.transcode.CompressInit
import com.ss.android.ugc.transcode.CompressedMedia
import com.ss.android.ugc.transcode.Compressor
import com.ss.android.ugc.transcode.EncodeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Acts as its own coroutine scope on the main dispatcher. Cancelling the Job in onDestroy stops
 * the load-and-compress coroutine that onCreate launches.
 */
class CutCompressActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Share of the 0–100 bar given to source loading; compression fills the remaining 0.8. For
     * example, loading progress 0.5 shows as 10.
     */
    private val progressScale = 0.2

    /**
     * Set by a failing callback just before it resumes with null, then read when building the
     * cancelled result. They stay null and 0 if nothing sets them.
     */
    private var errorMessage: String? = null
    private var errorCode = 0
    /**
     * Last value sent to the dialog; updateProgress skips a value equal to this.
     */
    private var currentProgress = 0

    /**
     * Minimum time from start to the OK result. A run that finishes at 120 ms waits the remaining
     * 380 ms.
     */
    private val prepareDelayMillis = 500L

    /**
     * Assigned first thing in onCreate. updateProgress, finishWithError and onDestroy would throw
     * UninitializedPropertyAccessException if they ran before that.
     */
    private lateinit var progressDialog: HorizontalProgressDialog

    override val coroutineContext: CoroutineContext = CoroutineDispatchers.main() + Job()

    /**
     * Builds one flag per processItem, in order. A flag is true only when the loaded list has a
     * selected item with the same materialId; a null list or no match gives false. Resumes with
     * the same payload after changing it in place, or with null on failure.
     */
    private suspend fun compressMedia(payload: ItemsPayload, mediaItemList: ArrayList<MediaItem>?): ItemsPayload? {
        val selectedFlags = ArrayList<Boolean>()
        payload.processItems.forEach { kItem ->
            val selected = mediaItemList?.firstOrNull { it.materialId == kItem.materialId }?.selected ?: false
            selectedFlags.add(selected)
        }
        // The compressor is initialised with this activity before each compress call.
        CompressInit.init(this@CutCompressActivity)
        return suspendCancellableCoroutine { cont ->
            Compressor.compress(
                context = this@CutCompressActivity,
                needs = selectedFlags,
                sources = payload.processItems.map { MediaProcessor.convert(it) },
                callback = object : Compressor.Callback {
                    override fun onProgress(progress: Int) {
                        // Updates stop once the activity is finishing, so the closing dialog is
                        // not redrawn.
                        if (isFinishing) {
                            return
                        }
                        // Maps compressor progress into 20–100. For example, 50 gives 20 + (0.8 ×
                        // 50) = 60, and 100 gives 20 + 80 = 100.
                        updateProgress((100 * progressScale).toInt() + ((1 - progressScale) * progress).toInt())
                    }

                    override fun onFailure(failure: CompressFailure) {
                        // Compression failures always report the fixed code -10001. Source
                        // failures keep the code the session reports.
                        errorCode = -10001
                        errorMessage = failure.message
                        cont.resume(null)
                    }

                    override fun onSuccess(mediaList: List<CompressedMedia>) {
                        // Relies on mediaList being in the same order as processItems. Only
                        // entries flagged isCompressed get the new outputPath, and the others keep
                        // their original path.
                        mediaList.forEachIndexed { index, compressedMedia ->
                            if (compressedMedia.isCompressed) {
                                payload.processItems[index] = payload.processItems[index].copy(
                                    path = compressedMedia.outputPath,
                                    extra = payload.processItems[index].extra
                                )
                            }
                        }
                        // Resumes with the same payload instance that was passed in, now holding
                        // the updated paths.
                        cont.resume(payload)
                    }
                }
            )
        }
    }

    /**
     * Returns null when the loader gives no manager or the session reports an error. Otherwise it
     * returns the items from the first onItemsUpdated.
     */
    private suspend fun loadSource(
        cutSource: CutSource
    ): ArrayList<MediaItem>? {
        val sourceLoader = SourceLoader(this@CutCompressActivity)
        val manager = sourceLoader.load() ?: return null
        return suspendCancellableCoroutine { cont ->
            manager.openSession(cutSource, null).setCallback(object : ITemplateCallback.ITemplateCallbackStub() {
                // Ignored; the coroutine stays suspended until onItemsUpdated or onError arrives.
                override fun onItemsLoaded(items: ArrayList<MediaItem>?, metas: ArrayList<CompressResultMeta>?) {
                }

                override fun onItemsUpdated(items: ArrayList<MediaItem>?, metas: ArrayList<CompressResultMeta>?) {
                    // Marks loading as done by jumping to the 20 mark.
                    updateProgress((100 * progressScale).toInt())
                    cont.resume(items)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    // The qualified receiver is needed because the callback's parameters shadow
                    // the activity fields.
                    this@CutCompressActivity.errorCode = errorCode
                    this@CutCompressActivity.errorMessage = errorMessage
                    cont.resume(null)
                }

                override fun onProgress(progress: Float) {
                    if (isFinishing) {
                        return
                    }
                    // For example, 0.5 × 0.2 × 100 = 10. Loading progress 1.0 reaches exactly 20.
                    val finalProgress = (progress * progressScale * 100).toInt()
                    updateProgress(finalProgress)
                }
            })
        }
    }

    /**
     * Cancels the compressor, closes the dialog and returns RESULT_CANCELED with the stored
     * message and the fixed code -10002, whatever errorCode holds.
     */
    fun finishWithError() {
        Compressor.cancel()
        progressDialog.dismiss()
        val intent = Intent()
        intent.putExtra("cut_compress_error", errorMessage)
        intent.putExtra("cut_compress_code", -10002)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * The dialog update is posted to the main dispatcher, so compressor callbacks on other threads
     * can call this. currentProgress changes at once on the caller's thread.
     */
    fun updateProgress(progress: Int) {
        if (currentProgress == progress) {
            return
        }
        GlobalScope.launch(CoroutineDispatchers.main()) {
            progressDialog.setProgress(progress)
        }
        currentProgress = progress
    }

    /**
     * Gives the top-level flushDecorView access to the framework onStop, because the onStop
     * override does not call super itself.
     */
    fun stopInternal() {
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishWithError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.CutCompressActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations opens the screen without a transition.
        overridePendingTransition(0, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        supportActionBar?.hide()
        // The dialog can be cancelled. Both its cancel and its dismiss listeners end the screen
        // through finishWithError.
        progressDialog = HorizontalProgressDialog(this@CutCompressActivity).apply {
            setCancelable(true)
            setMessage(getString(2131561223))
            setProgress(0)
            setOnCancelListener {
                finishWithError()
            }
            setDismissListener(object : HorizontalProgressDialog.DismissListener {
                override fun onDismiss() {
                    finishWithError()
                }
            })
            show()
        }

        val items = ItemIntents.fromIntent(intent)
        val cutSource = intent.getParcelableExtra<CutSource>("arg_cut_source")
        val config = intent.getParcelableExtra<CompressConfig>("config")
            ?: CompressConfig()
        // The encode config is stored globally before compression starts. A default CompressConfig
        // is used when the intent has no "config" extra.
        EncodeConfig.settings = config
        // With no items, the screen finishes without calling setResult, so the caller gets the
        // default cancelled result with no data.
        if (items == null) {
            finish()
        } else {
            launch {
                val start = SystemClock.uptimeMillis()
                // A null cutSource gives a null list, so the failure branch runs with errorCode 0
                // and a null message.
                val mediaItemList = cutSource?.let { loadSource(it) }
                if (mediaItemList == null) {
                    // The isFinishing check keeps a cancel from the dialog or back press as the
                    // result, instead of replacing it.
                    if (!isFinishing) {
                        val intent = Intent()
                        intent.putExtra("cut_compress_error", errorMessage)
                        intent.putExtra("cut_compress_code", errorCode)
                        intent.putExtra("cut_compress_source", cutSource?.value)
                        intent.putExtra("cut_compress_time", SystemClock.uptimeMillis() - start)
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()
                    }
                    return@launch
                }
                val t = SystemClock.uptimeMillis()
                // Compression starts only after the source list is loaded, because its flags come
                // from that list.
                val payload = compressMedia(items, mediaItemList)
                if (payload == null) {
                    if (!isFinishing) {
                        val intent = Intent()
                        intent.putExtra("cut_compress_error", errorMessage)
                        intent.putExtra("cut_compress_code", errorCode)
                        intent.putExtra("cut_compress_source", cutSource?.value)
                        intent.putExtra("cut_compress_time", SystemClock.uptimeMillis() - start)
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()
                    }
                    return@launch
                }
                // Launched in GlobalScope rather than the activity scope, so cancelling the
                // activity Job does not cancel this wait or the OK result.
                GlobalScope.launch(CoroutineDispatchers.main()) {
                    val time = SystemClock.uptimeMillis() - start
                    if (time < prepareDelayMillis) {
                        delay(prepareDelayMillis - time)
                    }
                    // The payload writes itself into the result intent. The time extra records the
                    // total, including any wait.
                    val intent = payload.putInto(Intent())
                    intent.putExtra("cut_compress_time", SystemClock.uptimeMillis() - start)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.CutCompressActivity", "onCreate", false)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        LifecycleHooks.onSaveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }
    override fun onStart() {
        LifecycleHooks.onStart(this)
        super.onStart()
    }
    override fun onResume() {
        LifecycleHooks.onResume(this)
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.CutCompressActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.CutCompressActivity", "onResume", false)
    }
    override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }
    override fun onStop() {
        LifecycleHooks.onStop(this)
        // The framework onStop runs through flushDecorView, which calls stopInternal and then runs
        // a pre-draw pass.
        flushDecorView(this)
    }


    override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        // Cancelling the Job cancels any suspended suspendCancellableCoroutine in this scope. The
        // compressor itself is only stopped by finishWithError.
        coroutineContext[Job]?.cancel()
        // Without its listener, so this dismiss does not end the screen with a cancelled result.
        progressDialog.setOnDismissListener(null)
        progressDialog.dismiss()
        super.onDestroy()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.process.CutCompressActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}

// Stops the activity, then forces a pre-draw pass on its decor view; failures are ignored.
private fun flushDecorView(activity: CutCompressActivity) {
    activity.stopInternal()
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        try {
            val viewTreeObserver = activity.window.decorView.viewTreeObserver
            viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }
}
