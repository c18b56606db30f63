package com.ss.android.ugc.aweme.tools.moment

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.moment.data.MomentTemplateData
import com.ss.android.ugc.asve.context.ScopeSource
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.ITemplateCallback
import com.ss.android.ugc.cut_ui_impl.core.SourceLoader
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MomentCutLoader(val context: Context) : CoroutineScope {
    /**
     * Only the first template item is mapped. A null list or null first entry gives the
     * placeholder MvItem(-1, -1, Video()).
     */
    object FirstItemModelMapper : Function<MomentTemplateData, MvItem> {
        override fun apply(data: MomentTemplateData): MvItem =
            data.items?.getOrNull(0)?.toMvItem() ?: MvItem(-1, -1, Video())
    }

    var onSuccess: ((List<MediaItem>, List<CompressResultMeta>) -> Unit)? = null
    var onError: ((String?) -> Unit)? = null
    var onProgress: ((Float) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        ScopeSource.dispatcher() + SupervisorJob()

    /** Opens the template of [cutSource] on this loader's scope; the callbacks above hear how it goes. */
    fun load(cutSource: CutSource, md5: String) {
        launch { loadCutSource(cutSource, md5) }
    }

    private suspend fun loadCutSource(cutSource: CutSource, md5: String) {
        val sourceLoader = SourceLoader(context)
        // When no template manager is returned, no session opens and none of onSuccess, onError or
        // onProgress ever fires.
        sourceLoader.loadTemplateManager()?.let {
            val session = it.openSession(cutSource, md5)
            // The callback is attached before start, so events from the session reach these
            // handlers.
            session.setCallback(object : ITemplateCallback.ITemplateCallbackStub() {
                override fun onProgress(progress: Float) {
                    onProgress?.invoke(progress)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    onError?.invoke(errorMsg)
                }

                override fun onItemsLoaded(
                    originItems: ArrayList<MediaItem>?,
                    metaList: ArrayList<CompressResultMeta>?
                ) {
                    // The message is built but not written anywhere.
                    "presuccess${originItems?.size}"
                }

                override fun onItemsUpdated(items: ArrayList<MediaItem>?, metaList: ArrayList<CompressResultMeta>?) {
                    // The message is built but not written anywhere.
                    "success${items?.size}"
                    // onSuccess gets only the selected items and only the texts that can be edited.
                    onSuccess?.invoke(ArrayList(items?.filter { it.selected }), ArrayList(metaList?.filter { it.isMutable }))
                }
            })
            session.start()
        }
    }
}
