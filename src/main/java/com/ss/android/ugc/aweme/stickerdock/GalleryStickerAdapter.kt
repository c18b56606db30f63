/*
 * Backs the sticker gallery in the dock. Each StickerWrapper item is of type 0, 1 (which may carry
 * an Effect) or 2 (the last, "more" item). Binding installs handlers that work the same way: a tap
 * on an item that is not current moves the scene's selection and, for types 0 and 1, applies it
 * through selectItem, while a tap on the current item resets the record progress view through
 * onRecordProgress. selectItem clears the applied sticker, starts a download, and 10 ms later
 * posts a selection request through the RequestDispatcher. Items must be replaced through
 * updateDataList so that effects stays in step with dataList.
 */
package com.ss.android.ugc.aweme.stickerdock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.apply.request.RequestSource
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.presenter.StickerState
import com.ss.android.ugc.aweme.sticker.log.StickerLogger as StickerEventLogger
import com.ss.android.ugc.aweme.sticker.selection.StickerUtils
import com.ss.android.ugc.aweme.sticker.selection.createSelectedRequest
import com.ss.android.ugc.aweme.sticker.selection.findFirstNotDownload
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.control.stickerdock.StickerDockEventParams
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanelController
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

class GalleryStickerAdapter(private val diContainer: ObjectContainer, val parent: RecordDockBarWithStickerScene, private val recyclerView: GalleryStickerRecycleView, val stickerDataManager: StickerPresenter, private val shortVideoContext: ShortVideoContext, val stickerSelectedController: RequestDispatcher) :
    RecyclerView.Adapter<GallerySickerViewHolder>() {
    /**
     * Replace this list only through updateDataList, which also rebuilds effects.
     */
    var dataList = ArrayList<StickerWrapper>()

    /********贴纸类型item的道具效果*********/
    var effects = ArrayList<Effect>()

    /***********选中Sticker的索引**********/
    private var selectedPosition = 0

    private var effectMap = LinkedHashMap<String, Effect>()

    /**
     * @param position
     * 如果选中的是最后一个more item，并且还没有跳转过，则跳转到more页面，跳转more页之后不将该道具置为选中状态
     * 如果当前位置选中的是同一个，则返回
     * 如果该位置没有道具，则取消当前道具
     */
    fun selectItem(position: Int) {
        // If no StickerCore is registered, the method does nothing at all, not even for the more
        // item.
        val stickerView = diContainer.getOrNull(StickerCore::class.java) ?: return
        // The panel opens only on the first tap of a type-2 last item. For example, with 5 items a
        // tap at position 4 sets moreClicked, so later taps skip this branch. There is no return
        // here: selectedPosition now equals position, so the check below ends the method without
        // applying an effect.
        if (position == dataList.size - 1 && !parent.moreClicked && dataList[position].type == 2) {
            parent.moreClicked = true
            shortVideoContext.stickerSource = "rec_more"
            diContainer.getOrNull(StickerPanelController::class.java)?.showPanel(true)
            selectedPosition = position
            StickerUtils.applySticker(stickerView, null)
            // The mask is shown for 200 ms and then hidden.
            parent.getMaskView().visibility = View.VISIBLE
            parent.getContainerView().postDelayed(Runnable {
                parent.getMaskView().visibility = View.GONE
            }, 200)
        }
        // A repeat tap on the selected position is ignored.
        if (selectedPosition == position) {
            return
        }
        // The position is stored before the effect checks, so an item with no effect, or one whose
        // effect is already current, still counts as selected.
        selectedPosition = position
        val effect = dataList[position].effect
        //没有道具时取消当前道具
        if (effect == null) {
            StickerUtils.applySticker(stickerView, null)
            return
        }
        val currentEffect = stickerDataManager.currentEffect
        if (currentEffect != null && currentEffect.getId().equals(effect.getId())) {
            return
        }
        // The current sticker is cleared before the download starts. The download's result goes to
        // a no-op listener, and the request below is posted whether or not the download has
        // finished.
        StickerUtils.applySticker(stickerView, null)
        stickerDataManager.downloadEffect(effect.getId(), effect.getTagsUpdatedAt(), NoOpEffectListener)

        // This is null when no holder is bound at that position, for example when the item is off
        // screen. The request then carries no effect callback.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as GallerySickerViewHolder?
        parent.getContainerView().postDelayed({
            stickerDataManager.updateState(StickerState(effect))
            stickerSelectedController.request(
                effect.createSelectedRequest(
                    panelIndex = position,
                    requestSource = RequestSource.UI_GALLERY,
                    effectCallback = holder,
                    previousEffect = if (!CollectionUtils.isEmpty(effects)) {
                        // The adapter position is passed along with effects, which holds only
                        // type-1 items. Its indices therefore differ from positions when other
                        // types come first.
                        stickerDataManager.findFirstNotDownload(effects, position)
                    } else {
                        null
                    }
                )
            )
        }, 10)
    }

    /**
     * Only the currently selected position is handled. While recording it just starts the progress
     * view. Otherwise it resets the view for segmentCount segments and fires recordResetEvent.
     */
    fun onRecordProgress(index: Int, segmentCount: Int) {
        if (index != parent.currentPosition) {
            return
        }
        val progressView = diContainer.get(RecordProgressView::class.java)
        if (parent.isRecording) {
            progressView.onRecordStart()
            return
        }
        progressView.setTotalDuration(1)
        progressView.setEnabled(true)
        progressView.onRecordReset()
        progressView.setSegmentCount(segmentCount)
        parent.recordResetEvent.setValue(true)
    }

    fun updateDataList(dataList: MutableList<StickerWrapper>) {
        this.dataList.clear()
        // The caller's items are copied, so later changes to the caller's list do not reach the
        // adapter.
        this.dataList.addAll(dataList)
        initEffects()
    }

    /**
     *收集所有贴纸类型item的道具效果
     */
    private fun initEffects() {
        effects.clear()
        // Order is kept. For example, item types [0, 1, 1, 2] give two effects, and effects[0]
        // comes from position 1.
        dataList.filter { it.type == 1 }.filter { it.effect != null }.forEach {
            effects.add(it.effect!!)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: GallerySickerViewHolder, position: Int) {
        val item = dataList[position]

        // An item of any other type gets no handlers. It only reaches the layout manager setup at
        // the end.
        when (item.type) {
            0 -> {
                // The bind callback and the click handler share the same logic, and both call
                // onRecordProgress with a segment count of 1 when the item is already current.
                holder.bind(parent.isRecording, 0, position) { view ->
                    if (parent.currentPosition != position) {
                        parent.selectPosition(position)
                        selectItem(position)
                    } else {
                        onRecordProgress(position, 1)
                    }
                }
                holder.bindClick(position) { view: View ->
                    if (parent.currentPosition != position) {
                        parent.selectPosition(position)
                        selectItem(position)
                    } else {
                        onRecordProgress(position, 1)
                    }
                }
            }

            1 -> {
                // A type-1 item without an effect is bound without one and is not logged.
                val effect: Effect? = item.effect
                //每个道具只上报一次展示
                if (effect != null && !parent.shownEffectIds.contains(effect.getEffectId())) {
                    val params = StickerDockEventParams.create(shortVideoContext, effect, "")
                    params["prop_selected_from"] = "outer_rec"
                    params["impr_position"] = position.toString()
                    // A missing rec id is logged as "0".
                    params["prop_rec_id"] = effect.getRecId() ?: "0"
                    StickerEventLogger.logEvent("prop_show", params)
                    parent.shownEffectIds.add(effect.getEffectId())
                }
                holder.bind(parent.isRecording, 1, position, effect, { view ->
                    if (parent.currentPosition != position) {
                        parent.selectPosition(position)
                        selectItem(position)
                    } else {
                        onRecordProgress(position, 1)
                    }
                })
                holder.bindClick(position) { view: View ->
                    if (parent.currentPosition != position) {
                        parent.selectPosition(position)
                        selectItem(position)
                    } else {
                        onRecordProgress(position, 1)
                    }
                }
            }

            2 -> {
                // For this type, the first tap only moves the selection. A second tap calls
                // selectItem, which opens the panel only if more has not been clicked before.
                holder.bind(parent.isRecording, 2, position) { view: View ->
                    if (parent.currentPosition != position) {
                        parent.selectPosition(position)
                    } else {
                        selectItem(position)
                    }
                }

                holder.bindClick(position) { }
            }
        }

        GalleryStickerListLayoutManager.setup(holder.itemView.context)
    }

    /**
     * viewType is ignored, so every item uses the same layout, and the holder receives all of its
     * subviews.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): GallerySickerViewHolder {
        val itemView = LayoutInflater.from(group.context).inflate(R.layout.ml, group, false)
        val stickerImageView: RemoteImageView = itemView.findViewById(R.id.b1n)
        val loadView: RemoteImageView = itemView.findViewById(R.id.ag4)
        val mAVCircleProgressView: CircleProcessView = itemView.findViewById(R.id.alp)
        val homeImageView: ImageView = itemView.findViewById(R.id.afm)
        val recordImageView: RemoteImageView = itemView.findViewById(R.id.b0i)
        val moreTextView: TextView = itemView.findViewById(R.id.ae_)
        return GallerySickerViewHolder(itemView, parent, stickerDataManager, loadView, stickerImageView, homeImageView, recordImageView, moreTextView, mAVCircleProgressView)
    }
}
