/*
 * Shows a bottom dialog with one list column per level of params.levelCount, where picking an item
 * in one column fills the next column with that item's children. onCreate wires the buttons,
 * builds the columns and registers listeners; ShowListener then reloads the top-level options and
 * restores params.lastSelections on every show. recyclerViews and adapters are parallel lists
 * indexed by level, shared by all the nested listener classes. Confirm stays unclickable until an
 * item in the last column is selected, and it reports each adapter's selected value in column
 * order.
 */
package com.ss.android.ugc.aweme.commercialize.views.bottomdialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.commercialize.model.OptionPickerParams

/**
 * 广告选择对话框，提供多级联动数据选择
 *
 * 对话框基于 [AdBottomDialog]，不直接关联任何场景数据
 * 所有用于显示的数据，均通过 [com.ss.android.ugc.aweme.commercialize.model.OptionPickerParams] 传递
 *
 * @see OptionListAdapter
 */
class OptionListPickerDialog(context: Context, private val params: OptionPickerParams) :
    AdBottomDialog(context) {

    // region Dialog lazy view
    private val containerLayoutView: LinearLayout? by lazy {
        // Resolved on first access after setContentView; stays null if the layout has no view with
        // this id, so every use goes through a null-safe call.
        findViewById<LinearLayout>(R.id.ww_options_dialog_container)
    }
    private val confirmButtonView: AdBottomDialogConfirmView? by lazy {
        findViewById<AdBottomDialogConfirmView>(R.id.ww_confirm_button)
    }

    private val cancelTextView: DmtTextView? by lazy {
        findViewById<DmtTextView>(R.id.ww_dialog_cancel)
    }
    // endregion Dialog lazy view

    private fun containerLayout(): LinearLayout? {
        return containerLayoutView ?: return null
    }

    // 保存的 RecyclerView 和 Adapter 集合
    // 从显示的顺序，向后排列
    private val recyclerViews = mutableListOf<RecyclerView>()
    /**
     * Same index as recyclerViews: adapters[i] drives recyclerViews[i], and both are filled only
     * in buildSlideListContainer.
     */
    private val adapters = mutableListOf<OptionListAdapter>()

    override fun getLayoutRes(): Int = R.layout.ww_option_list_picker_dialog

    /**
     * 回调函数
     *
     * 点击确认或取消时，调用对应的回调函数
     *
     */
    var selectionCallback: SelectionCallback? = null

    interface SelectionCallback {
        fun onConfirm(selected: List<Int>)
        fun onCancel()
    }

    fun confirmButton(): AdBottomDialogConfirmView? {
        return confirmButtonView ?: return null
    }

    /**
     * Order matters: the buttons and columns must exist before initDialogCallbacks, because
     * ShowListener reads adapters[0] and recyclerViews[0] as soon as the dialog is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化确认/取消按钮
        initDialogButtonTexts()
        // 配置列表选择区域
        buildSlideListContainer()
        // 初始化回调，监听对话框出现
        initDialogCallbacks()
    }

    /**
     * 初始化确认/取消按钮的点击事件
     *
     */
    private fun initDialogButtonTexts() {
        // Confirm starts unclickable; only AdapterSelectionListener enables it, once the last
        // level has a selection.
        confirmButton()?.apply {
            setOnClickListener(ConfirmClickListener(this@OptionListPickerDialog))
            isClickable = false
        }
        cancelTextView?.apply {
            setOnClickListener(CancelClickListener(this@OptionListPickerDialog))
        }
    }

    /**
     * 多级选择区域
     *
     * 根据参数中的级数，决定展示的列表数量
     */
    private fun buildSlideListContainer() {

        // 依次添加列表和分隔符
        var i = 0
        // For levelCount 3 this adds list, divider, list, divider, list, in that order.
        while (i < params.levelCount) {
            // 添加垂直分隔符
            if (i > 0) {
                View(context).apply {
                    setBackgroundColor(Color.parseColor("#1e000000"))
                    // The divider is 0.5dp wide and fills the container's height.
                    layoutParams = LinearLayout.LayoutParams(UnitUtils.dp2px(0.5), LinearLayout.LayoutParams.MATCH_PARENT)
                }.also {
                    containerLayout()?.addView(it)
                }
            }
            // 构建 RecyclerView
            val recyclerView = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // Every column except the first stays hidden until the column before it gets a
                // selection; ShowListener makes the first one visible.
                visibility = View.INVISIBLE
                // Zero width with weight 1 splits the container's width equally among all columns.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            }

            // 构建 Adapter
            val adapter = OptionListAdapter(mutableListOf(), params.levelCount == 1).apply {
                // Each adapter's listener captures its own level index i, which onItemSelected
                // uses to find the columns after it.
                selectionListener = AdapterSelectionListener(this, this@OptionListPickerDialog, i)
            }
            // 将 Adapter，以及对应的 RecyclerView(List)，添加到主 View 中，并保存
            recyclerView.adapter = adapter
            containerLayout()?.addView(recyclerView)
            recyclerViews += recyclerView
            adapters += adapter

            i++
        }
    }

    /**
     * 初始化回调
     */
    private fun initDialogCallbacks() {

        // 在对话框显示完成时，初始化列表数据
        setOnShowListener(ShowListener(this))

        // 对话框取消时，通知回调
        setOnCancelListener(CancelListener(this))
    }

    companion object

    /**
     * Handles cancellation by back press or an outside touch; the buttons call dismiss(), which
     * does not fire this listener, so onCancel is reported only once.
     */
    private class CancelListener(
        private val dialog: OptionListPickerDialog
    ) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            this.dialog.selectionCallback?.onCancel()
        }
    }

    private class ShowListener(
        private val dialog: OptionListPickerDialog
    ) : DialogInterface.OnShowListener {
        /**
         * Data must be loaded before selections are restored, because restoring checks each index
         * against mList.size.
         */
        override fun onShow(dialog: DialogInterface?) {
            initAdapterData()
            initAdapterLastSelection()
        }

        /**
         * 初始 Adapter 数据
         */
        private fun initAdapterData() {
            // 配置最顶级列表数据
            dialog.apply {
                // 清空上一次显示遗留的各级数据
                confirmButton()?.isClickable = false
                // Clears every level so that selections from an earlier show do not carry over.
                adapters.forEachIndexed { i, adapter ->
                    adapter.clear()
                    recyclerViews[i].visibility = View.INVISIBLE
                    adapter.notifyDataSetChanged()
                }
                adapters[0].apply {
                    mList.addAll(params.options)
                    notifyDataSetChanged()
                }
                recyclerViews[0].visibility = View.VISIBLE
            }
        }

        private fun initAdapterLastSelection() {
            // 初始上一次选择数据
            val selections = dialog.params.lastSelections
            if (selections.isNullOrEmpty()) return
            // Levels beyond the shorter of lastSelections and adapters are ignored.
            for (i in 0 until Math.min(selections.size, dialog.adapters.size)) {
                // 不存在选择时，跳过选择
                if (selections[i] < 0 || selections[i] >= dialog.adapters[i].mList.size) continue
                dialog.adapters[i].select(selections[i])
                // 将列表滚动到对应位置
                dialog.recyclerViews[i].scrollToPosition(selections[i])
            }
        }
    }

    /**
     * 列表选中监听器，实现联动逻辑
     */
    private class AdapterSelectionListener(
        val sourceAdapter: OptionListAdapter,
        val dialog: OptionListPickerDialog,
        val index: Int
    ) : OptionListAdapter.ItemSelectionListener {
        override fun onItemSelected(selectedIndex: Int) {
            // 如果是最后一个列表，允许点击确认
            if (index == dialog.adapters.size - 1 && selectedIndex != -1) {
                dialog.confirmButton()?.isClickable = true
                return
            }
            dialog.confirmButton()?.isClickable = false
            // 清空后续各级列表，仅展示下一级
            for (i in index + 1 until dialog.params.levelCount) {
                dialog.adapters[i].clear()
                if (i == index + 1 && selectedIndex != -1) {
                    // A null children list leaves the next column empty but still visible.
                    dialog.adapters[i].mList.addAll(sourceAdapter.mList[selectedIndex].children ?: emptyList())
                    dialog.recyclerViews[i].visibility = View.VISIBLE
                } else {
                    dialog.recyclerViews[i].visibility = View.INVISIBLE
                }
                dialog.adapters[i].notifyDataSetChanged()
            }
        }
    }

    /**
     * 确认点击监听器，回传各级选中位置
     */
    private class ConfirmClickListener(
        val dialog: OptionListPickerDialog
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Holds one entry per level in display order, taken from each adapter's selected
            // value.
            val selected = dialog.adapters.map { it.selected }.toList()
            dialog.selectionCallback?.onConfirm(selected)
            dialog.dismiss()
        }
    }

    /**
     * 放弃点击监听器
     */
    private class CancelClickListener(
        val dialog: OptionListPickerDialog
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.selectionCallback?.onCancel()
            dialog.dismiss()
        }
    }
}
