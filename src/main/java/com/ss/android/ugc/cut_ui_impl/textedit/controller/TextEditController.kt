/*
 * Runs a text-editing mode over a video. It wires the edit list view, an extra editing panel and a
 * pair of keyboard-watching popups, and forwards each edit event to the optional TextEditListener
 * and Logger. attachTo must run first, because it sets the lateinit views and thumbCreator that
 * most other methods read. setTextSegments builds the TextItem list once, and loadThumbnails
 * animates the panel in and selects item 0. exitEdit and onCancel both run restoreLayout to
 * animate out and drop the keyboard popups. The offsets and selectedPosition captured when the
 * enter animation finishes are later copied into each TextLayoutInfo built by commitSelectedItem.
 */
package com.ss.android.ugc.cut_ui_impl.textedit.controller

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.base.utils.ListUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.cut_ui_impl.textedit.PlayerTextEditRecyleViewAdapter
import com.ss.android.ugc.cut_ui_impl.textedit.PlayerTextThumbCreator
import com.ss.android.ugc.cut_ui_impl.textedit.TextEditAnimator
import com.ss.android.ugc.cut_ui_impl.textedit.TextEditAnimator.DragListener
import com.ss.android.ugc.cut_ui_impl.textedit.TextItem
import com.ss.android.ugc.cut_ui_impl.textedit.TextItemMapper
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo
import com.ss.android.ugc.cut_ui_impl.textedit.helper.KeyboardPopup
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditCallback
import com.ss.android.ugc.cut_ui_impl.textedit.helper.TextEditListener
import com.ss.android.ugc.cut_ui_impl.textedit.view.PlayerTextEditView
import com.ss.android.ugc.cut_ui_impl.textedit.view.PlayerTextEditExtraView
import com.ss.android.ugc.cut_ui_impl.widget.DialogHelper
import com.ss.android.ugc.cutsame.model.autogen.TextSegment
import com.ss.android.ugc.logging.Logger

/**
 * Extends TextEditCallback so that it can be registered as the edit listener of both the list view
 * and the extra controller.
 */
class TextEditController: TextEditCallback() {

    /**
     * Set in attachTo. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var playerTextEditView: PlayerTextEditView

    private lateinit var fragmentActivity: FragmentActivity
    private lateinit var videoListView: View
    private lateinit var titleView: View

    var textEditListener: TextEditListener? = null
    var dragListener: DragListener? = null

    /**
     * selectedPosition, offsetX and offsetY are overwritten in the enter animation's onFinish and
     * read back in commitSelectedItem. selectedPosition receives the itemHeight value that
     * onFinish reports.
     */
    var selectedPosition: Int = 0
    var offsetX = 0f
    var offsetY = 0f

    /**
     * Read once from the listener in attachTo and copied into startIndex and endIndex of each
     * committed layout. Both stay 0 when the listener gives no position.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0

    /**
     * Built only by the first setTextSegments call that finds it null or empty. Later calls reuse
     * it.
     */
    private var textItems: List<TextItem>? = null
    lateinit var thumbCreator: PlayerTextThumbCreator
    val extraController = TextExtraController()

    // Keyboard Listener
    private var keyboardPopup: KeyboardPopup? = null

    /**
     * Set true once loadThumbnails starts the enter animation, and reset to false by
     * restoreLayout.
     */
    var thumbnailsLoaded = false
    var eventReporter: Logger? = null

    /**
     * Receives each TextLayoutInfo built in commitSelectedItem before the extra controller applies
     * it.
     */
    var textChangeCallback: ((TextLayoutInfo) -> Unit)? = null

    /**
     * Must be called before any other method that touches the views, thumbCreator or
     * fragmentActivity.
     */
    fun attachTo(activity: FragmentActivity, contentView: View, listener: TextEditListener?) {
        this.fragmentActivity = activity
        this.playerTextEditView = contentView.findViewById(R.id.player_edit_view)
        this.videoListView = contentView.findViewById(R.id.videoThumbListContainer)
        this.titleView = contentView.findViewById(R.id.titleBar)
        playerTextEditView.setOnClickListener(ClickTracker)

        extraController.bindView(contentView.findViewById<PlayerTextEditExtraView>(R.id.play_edit_extra_view))
        extraController.bindCallback(this)

        this.textEditListener = listener

        playerTextEditView.initView()
        playerTextEditView.setEditListener(this)

        // getInitialPosition is called up to three times, and its result needs at least two
        // entries. The first goes to initialX and the second to initialY.
        if (textEditListener?.getInitialPosition() != null) {
            initialX = textEditListener?.getInitialPosition()!![0]
            initialY = textEditListener?.getInitialPosition()!![1]
        }

        // The thumb creator gets an empty callback, so its edit events are ignored. Thumbnail
        // results arrive instead through the ThumbnailCallback passed in loadThumbnails.
        thumbCreator = PlayerTextThumbCreator().withCallback(object: TextEditCallback() {})

        contentView.findViewById<View>(R.id.adsl).setOnClickListener { view ->
            ClickAgent.onClick(view)
            extraController.setInputVisible(false)
        }
    }

    override fun onItemRemoved(item: TextItem?) {
        textEditListener?.onItemRemoved(item)
        // The logged position is one-based: selection index 2 is logged as "3".
        eventReporter?.logEvent(1013, (playerTextEditView.getCurSelectPos() + 1).toString())
    }

    override fun onItemEditStart(item: TextItem?, pos: Int) {
        textEditListener?.onItemEditStart(item, pos)

        // The popups and their observer are set up once per popup instance. Any height above zero
        // counts as the keyboard being shown. A zero height counts as hidden only after a shown
        // state was recorded, so repeated zero reports do nothing.
        if (keyboardPopup == null) {
            keyboardPopup = KeyboardPopup(fragmentActivity)
            keyboardPopup!!.setObserver { height, isKeyBoardUp ->
               if (height > 0) {
                   // show keyboard
                   extraController.keyboardShown = true
                   extraController.keyboardHeight = height
                   TextEditAnimator.moveWithKeyboard(extraController.playerTextEditExtraView.getEditTextLayout(), height, true, false)
                   extraController.editCallback?.onEditingChanged(true)
               } else if (extraController.keyboardShown && 0 == height) {
                   // hide keyboard
                   TextEditAnimator.moveWithKeyboard(extraController.playerTextEditExtraView.getEditTextLayout(), extraController.keyboardHeight, false, false)
                   extraController.keyboardShown = false
                   extraController.keyboardHeight = 0
                   extraController.editCallback?.onEditingChanged(false)
               }
           }
            val popup = keyboardPopup!!
            // Popups can only be shown once the anchor view is attached to a window
            if (popup.parentView.windowToken != null) {
                if (!popup.firstPopup.isShowing) {
                    // Each popup gets a transparent background and is shown at the parent's
                    // origin. The isShowing checks keep a popup from being shown twice.
                    popup.firstPopup.setBackgroundDrawable(ColorDrawable(0))
                    popup.firstPopup.showAtLocation(popup.parentView, 0, 0, 0)
                }
                if (!popup.secondPopup.isShowing) {
                    popup.secondPopup.setBackgroundDrawable(ColorDrawable(0))
                    popup.secondPopup.showAtLocation(popup.parentView, 0, 0, 0)
                }
            }
        }

        // Prefills the edit box with the selected item's current text and puts the cursor at its
        // end. Null or empty text leaves the box as it is.
        extraController.setInputVisible(true)
        val content = extraController.selectedItem?.currentText
        if (content != null) {
            val editTextView = extraController.playerTextEditExtraView.editTextView
            if (!TextUtils.isEmpty(content)) {
                editTextView.setText(content)
                editTextView.setSelection(content.length)
            }
        }

        eventReporter?.logEvent(1012, (pos + 1).toString())
    }

    override fun onItemSelected(item: TextItem?, pos: Int) {
        textEditListener?.onSelectText(item?.text, false)
        textEditListener?.onItemSelected(item, pos)
        extraController.selectedItem = item

        // Layout info is rebuilt only when the newly selected item has non-empty current text.
        // Otherwise commitSelectedItem just hides the text box.
        commitSelectedItem(!TextUtils.isEmpty(item?.currentText))
        eventReporter?.logEvent(1011, (pos + 1).toString())
    }

    override fun onItemTextChanged(item: TextItem?, text: String?) {
        textEditListener?.onItemTextChanged(item, text)

        // Empty text hides the text box instead of committing a layout.
        if (TextUtils.isEmpty(text)) {
            extraController.setTextBoxVisible(false)
        } else {
            commitSelectedItem(true)
        }
    }

    override fun onEditingChanged(isEditing: Boolean) {
        // When editing ends, the text typed in the extra view is written to the selected item. It
        // is mirrored into the adapter's selected row only if that index is in range, then run
        // through onItemTextChanged, all before the listener hears of the change.
        if (!isEditing) {
            (playerTextEditView.getCurSelectItemData())?.setEditedText(extraController.playerTextEditExtraView.getEditTextContent())
            val editedText = playerTextEditView.getCurSelectItemData()?.currentText
            val adapter: PlayerTextEditRecyleViewAdapter = playerTextEditView.textEditRecyleViewAdapter
            if (adapter.selectedIndex >= 0 && adapter.selectedIndex < adapter.itemCount && editedText != null) {
                adapter.items[adapter.selectedIndex].setEditedText(editedText)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
            onItemTextChanged(playerTextEditView.getCurSelectItemData(), playerTextEditView.getCurSelectItemData()?.currentText)
        }

        textEditListener?.onEditingChanged(isEditing)
        // The list is hidden while editing, and the bottom panel is shown only when not editing.
        playerTextEditView.visibility = if (isEditing) View.INVISIBLE else View.VISIBLE
        extraController.setBottomPanelVisible(!isEditing)
    }

    fun setTextSegments(segments: List<TextSegment>) {
        // Segments passed after a non-empty item list exists are ignored, though the view is given
        // the stored list again.
        if (ListUtils.isEmpty(textItems)) {
            textItems = TextItemMapper.toTextItems(segments)
        }

        playerTextEditView.setModel(textItems)
    }

    /**
     * @return false if the event is NOT consumed
     */
    override fun handleBackPressed(): Boolean {
        val consumed = (textEditListener?.handleBackPressed() == true)
        // The selection is cleared only when the listener consumes the press; itemSelected is then
        // called with -1.
        if (consumed) {
            textEditListener?.onSelectText(playerTextEditView.getCurSelectItemData()?.text, true)
            extraController.setTextBoxVisible(false)
            playerTextEditView.itemSelected(-1)
        }
        return consumed
    }

    override fun onCancel() {
        restoreLayout()
        eventReporter?.logEvent(1014, (playerTextEditView.getCurSelectPos() + 1).toString())
        textEditListener?.onSelectText(playerTextEditView.getCurSelectItemData()?.text, true)
    }

    /**
     * With at least one changed item, leaving edit mode goes through the discard dialog; otherwise
     * it leaves at once. onSelectText runs immediately in both cases, even while the dialog is
     * still open.
     */
    override fun onConfirm() {
        if (hasEnabledItem()) {
            showDiscardDialog()
        } else {
            eventReporter?.logEvent(1015, (playerTextEditView.getCurSelectPos() + 1).toString(), "0")
            exitEdit()
        }
        textEditListener?.onSelectText(playerTextEditView.getCurSelectItemData()?.text, true)
    }

    fun exitEdit() {
        // commitTexts runs before the listener's onConfirm, so the listener receives the per-item
        // text updates first.
        commitTexts()
        textEditListener?.onConfirm()
        restoreLayout()
        playerTextEditView.onExitEdit()
    }

    private fun commitTexts() {
        if (!ListUtils.isEmpty(textItems)) {
            // For each item, the edited text is set to its originalText, and the resulting
            // currentText is pushed to the item's observer and to the listener.
            for (item: TextItem in textItems!!) {
                item.setEditedText(item.originalText)
                item.textObserver?.onTextChanged(item.currentText)
                textEditListener?.onItemTextChanged(item, item.currentText)
            }
        }
    }

    private fun restoreLayout() {
        TextEditAnimator.animateOut(videoListView, playerTextEditView, object: DragListener {
            override fun onProgress(x: Float, y: Float, itemWidth: Int, itemHeight: Int, rotate: Float, fromRecord: Boolean) {
                // Progress is forwarded with half the item height; onFinish passes the height
                // unchanged.
                dragListener?.onProgress(x, y, itemWidth, itemHeight / 2, rotate, fromRecord)
            }

            override fun onFinish(x: Float, y: Float, itemWidth: Int, itemHeight: Int, fromRecord: Boolean) {
                dragListener?.onFinish(x, y, itemWidth, itemHeight, fromRecord)
            }
        })
        extraController.setExtraViewVisible(false)
        extraController.setBottomPanelVisible(false)
        extraController.setTextBoxVisible(false)
        TextEditAnimator.showView(titleView, true, false)
        dismissKeyboardPopup()
        thumbnailsLoaded = false
    }

    fun hasEnabledItem(): Boolean {
        if (ListUtils.isEmpty(textItems)) {
            return false
        }
        // True if any item reports a changed text. A null or empty list gives false.
        return textItems!!.firstOrNull { it.isTextChanged() } != null
    }

    fun release() {
        dismissKeyboardPopup()
        // thumbCreator is set only in attachTo; this check lets release run even if attachTo never
        // did.
        if (this::thumbCreator.isInitialized) {
            thumbCreator.release()
        }
    }

    fun hideEditPanel() {
        extraController.setEditPanelVisible(false)
    }

    private fun dismissKeyboardPopup() {
        if (keyboardPopup != null) {
            keyboardPopup!!.dismiss()
            keyboardPopup = null
        }
    }

    /**
     * Returns null, not an empty list, when there are no items. Otherwise it returns the
     * originalText of each item whose hasText is true.
     */
    fun getEnabledTexts(): MutableList<String>? {
        if (ListUtils.isEmpty(this.textItems)) {
            return null
        }

        val texts: MutableList<String> = ArrayList()
        for (item: TextItem in textItems!!) {
            if (item.hasText()) {
                texts.add(item.originalText!!)
            }
        }
        return texts
    }

    /**
     * Filters on a non-null originalText but adds currentText. For example, items whose originals
     * are "a" and null give a one-entry list holding the first item's current text.
     */
    fun getTexts(): MutableList<String>? {
        if (ListUtils.isEmpty(this.textItems)) {
            return null
        }

        val texts: MutableList<String> = ArrayList<String>()
        for (item: TextItem in textItems!!) {
            if (item.originalText != null) {
                texts.add(item.currentText!!)
            }
        }
        return texts
    }

    fun loadThumbnails(): Boolean {
        // Returns false without animating when the view isn't ready. thumbnailsLoaded is set only
        // on the true path.
        if (!playerTextEditView.isReady()) {
            return false
        }
        TextEditAnimator.animateIn(videoListView, playerTextEditView, object: DragListener {
            override fun onProgress(x: Float, y: Float, itemWidth: Int, itemHeight: Int, rotate: Float, fromRecord: Boolean) {
                dragListener?.onProgress(x, y, itemWidth, itemHeight / 2, rotate, fromRecord)
            }

            // Stores the finish values for commitSelectedItem, then selects and scrolls to item 0.
            // Calling onItemSelected as a tap would commits item 0's layout if its text isn't
            // empty.
            override fun onFinish(x: Float, y: Float, itemWidth: Int, itemHeight: Int, fromRecord: Boolean) {
                dragListener?.onFinish(x, y, itemWidth, itemHeight, fromRecord)
                offsetX = x
                offsetY = y
                selectedPosition = itemHeight
                playerTextEditView.itemSelected(0)
                playerTextEditView.textRecyleView.scrollToPosition(0)
                onItemSelected(playerTextEditView.getCurSelectItemData(), 0)
                extraController.setBottomPanelVisible(true)
                extraController.setEditPanelVisible(false)
                extraController.setExtraViewVisible(true)
            }
        })

        TextEditAnimator.showView(titleView, false, false)

        // Load thumbnails
        val itemSize = UIUtils.dip2Px(fragmentActivity, 30f ).toInt()
        thumbCreator.createThumbs(textItems, itemSize, UIUtils.dip2Px(fragmentActivity, 30f).toInt(), object: PlayerTextThumbCreator.ThumbnailCallback {
            override fun onThumbnailsCreated(bitmapCache: HashMap<String, Bitmap>?) {
                val adapter: PlayerTextEditRecyleViewAdapter = playerTextEditView.textEditRecyleViewAdapter
                // A null or empty cache leaves the adapter's existing bitmaps untouched. Only a
                // non-empty cache replaces them and refreshes every row.
                if (bitmapCache != null) {
                    if (bitmapCache.size == 0) {
                        return
                    }
                    adapter.bitmapCache = bitmapCache
                    adapter.notifyDataSetChanged()
                }
            }
        })

        thumbnailsLoaded = true
        return true
    }

    private fun commitSelectedItem(resetLayout: Boolean) {
        // The text box is always hidden first. Layout work continues only if an item is selected,
        // resetLayout is true, a listener exists and it returns layout info for that item.
        extraController.setTextBoxVisible(false)

        val item = playerTextEditView.getCurSelectItemData() ?: return

        if (!resetLayout) {
            return
        }

        if (textEditListener == null) {
            return
        }

        var info: TextLayoutInfo = textEditListener!!.getLayoutInfo(item) ?: return
        // These fields are filled from stored controller state and the animator's current values,
        // not from the item.
        info.startIndex = initialX
        info.endIndex = initialY
        info.lineIndex = TextEditAnimator.currentLineIndex()
        info.charCount = TextEditAnimator.currentCharCount()
        info.paddingY = TextEditAnimator.currentPaddingY()
        info.paddingX = TextEditAnimator.currentPaddingX()
        info.scaleX = offsetX
        info.scaleY = offsetY
        info.rotation = selectedPosition.toFloat()

        // The callback sees the info before the extra controller lays it out.
        textChangeCallback?.invoke(info)

        extraController.updateLayout(info)
        extraController.setEditPanelVisible(false)
        textEditListener?.onTextCommitted(false)
    }

    private fun showDiscardDialog() {
        // Exit happens only from this listener. exitEdit runs first, and the event is then logged
        // with a third argument of "1", where onConfirm's direct path logs "0".
        DialogHelper.showConfirmDialog(fragmentActivity, DialogInterface.OnClickListener { dialog, which ->
            exitEdit()
            eventReporter?.logEvent(1015, (playerTextEditView.getCurSelectPos() + 1).toString(), "1")
        })
    }
}
