package com.ss.android.ugc.aweme.shortvideo.preview

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.bp.music.DismissListener
import com.ss.android.ugc.aweme.bp.music.Dismissable
import com.ss.android.ugc.aweme.bp.music.LoadListener
import com.ss.android.ugc.aweme.bp.music.MusicChangeListener
import com.ss.android.ugc.aweme.bp.music.MusicResult
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.bp.music.PlayListener
import com.ss.android.ugc.aweme.filter.FilterEffectController
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.themechange.base.AVDmtTextView
import com.ss.android.ugc.aweme.transition.TransitionAdapter
import com.ss.android.ugc.aweme.transition.TransitionListener
import com.ss.android.ugc.tools.view.a.DialogStateListener
import com.ss.android.ugc.tools.view.a.KeyEventListener

/**
 * The edit page's preview with its music panel. The music component inflates the panel into
 * [container] once ([rootView], its views and the music service's [musicPanel] in
 * [musicContainer]), and shows it through [filterController]. The edit button flips [editing],
 * its transition callbacks keep [transitionRunning], pass the run on to [transitionListener], and
 * show the music panel and [rootView]. A music chosen in the panel goes to [musicResultHandler].
 * Done and cancel, the panel's select and the back key close it; [dialogStateListener] hears it open and close with [previewOwner] as its key listener.
 */
open class EditPreviewController(
    @JvmField val mActivity: AppCompatActivity,
    @JvmField var container: FrameLayout?
) : View.OnClickListener, PlayListener, MusicChangeListener, DismissListener, LoadListener {
    @JvmField
    var editing = false

    @JvmField
    var transitionRunning = false

    @JvmField
    var transitionListener: TransitionListener? = null

    @JvmField
    var musicPanel: IAnotherMusicService.MusicPanel? = null

    @JvmField
    var rootView: View? = null

    @JvmField
    var panelLayout: RelativeLayout? = null

    @JvmField
    var cancelButton: AVDmtTextView? = null

    @JvmField
    var doneButton: AVDmtTextView? = null

    @JvmField
    var bottomBar: ViewGroup? = null

    lateinit var musicContainer: FrameLayout

    /** The editor the music panel plays against; the music scene sets it before the panel opens. */
    lateinit var videoEditor: VideoEditor

    /** Whether scrolling the panel's list starts its music (showMusicPanel's last argument). */
    @JvmField
    var musicPanelConfig = false

    @JvmField
    var filterController: FilterEffectController? = null

    @JvmField
    var dialogStateListener: DialogStateListener? = null

    /** The tab the panel shows (TAB_MUSIC). */
    var currentTab = -1
        private set

    /** Told of each music chosen in the panel (the music scene makes it the edit's music). */
    var musicResultHandler: ((MusicResult) -> Unit)? = null

    override fun onMusicChanged(music: AVMusic, localPath: String) {
        musicResultHandler?.invoke(MusicResult(music, localPath))
    }

    /** The panel's select closes it. */
    val selectListener: Dismissable = object : Dismissable {
        override fun dismiss() = hide()
    }
    val playListener: PlayListener get() = this
    val changeListener: MusicChangeListener get() = this
    val dismissListener: DismissListener get() = this
    val loadListener: LoadListener get() = this

    /** While the panel shows, the back key closes it. */
    @JvmField
    val previewOwner = KeyEventListener { keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && rootView?.parent != null) {
            hide()
            true
        } else {
            false
        }
    }

    /** The edit button (or the panel's confirm) starts or ends editing the music. */
    fun onEditClick() {
        editing = !editing
    }

    /** Done and cancel both close the panel; the pick is the music panel's own. */
    override fun onClick(view: View?) {
        if (view === doneButton || view === cancelButton) {
            hide()
        }
    }

    /** Shows the given tab of the panel; the music tab shows the music list. */
    fun show(tab: Int, animate: Boolean) {
        currentTab = tab
        if (::musicContainer.isInitialized) {
            musicContainer.visibility = if (tab == TAB_MUSIC) View.VISIBLE else View.GONE
        }
    }

    /** Closes the panel: the music panel hides and the dialog listener hears it go. */
    fun hide() {
        filterController?.hide(TransitionAdapter())
        dialogStateListener?.onDismiss(previewOwner)
    }

    /** Prepares the editor for playback again, as leaving the panel does. */
    fun prepare() {
        if (::videoEditor.isInitialized) {
            videoEditor.prepare()
        }
    }

    /** The preview's position, in ms; 0 without an editor. */
    fun getCurrentTimeMs(): Long =
        if (::videoEditor.isInitialized) videoEditor.veEditor.currentPosition.toLong() else 0L

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val TAB_MUSIC = 0
    }
}

/** The name the preview's callbacks give the controller. */
typealias PreviewController = EditPreviewController
