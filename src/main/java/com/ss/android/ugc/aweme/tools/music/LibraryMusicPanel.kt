package com.ss.android.ugc.aweme.tools.music

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.bp.music.DismissListener
import com.ss.android.ugc.aweme.bp.music.Dismissable
import com.ss.android.ugc.aweme.bp.music.LoadListener
import com.ss.android.ugc.aweme.bp.music.MusicChangeListener
import com.ss.android.ugc.aweme.bp.music.PlayListener
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService.MusicPanel
import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * The editor's music panel (IAnotherMusicService.showMusicPanel): a plain list of the local music
 * library. Choosing a music adds its file to [editor] as a looping track over the video (the one
 * chosen before falls silent) and tells the change listener (which makes it the edit's music) and
 * the select listener, which closes the panel; with auto-play the editor plays it at once.
 */
internal class LibraryMusicPanel(
    private val service: AnotherMusicServiceImpl,
    private val editor: VideoEditor,
    private var autoPlay: Boolean
) : MusicPanel {
    private val music = mutableListOf<AVMusic>()
    private var listView: ListView? = null
    private var adapter: ArrayAdapter<String>? = null
    private var selected = -1
    private var track = -1
    private var selectListener: Dismissable? = null
    private var changeListener: MusicChangeListener? = null

    override fun attachTo(activity: AppCompatActivity, container: FrameLayout) {
        val view = listView ?: ListView(activity).also { list ->
            adapter = ArrayAdapter<String>(ContextThemeWrapper(activity, android.R.style.Theme_Material), android.R.layout.simple_list_item_1).also { list.adapter = it }
            list.setOnItemClickListener { _, _, position, _ -> selectIndex(position) }
            listView = list
        }
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        reload()
    }

    override fun showPanel() {
        reload()
        setVisible(true)
    }

    override fun hidePanel() = setVisible(false)

    override fun setVisible(visible: Boolean) {
        listView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun reload() {
        music.clear()
        music.addAll(service.getMusicList(0, null))
        refresh()
    }

    override fun refresh() {
        adapter?.run {
            clear()
            addAll(music.map { service.getMusicName(it) })
        }
    }

    /** The library has one list: no categories. */
    override fun setCategories(categories: MutableList<String>) {}

    override fun setOnSelectListener(dismissable: Dismissable) {
        selectListener = dismissable
    }

    /** Told of each music chosen. */
    override fun setOnChangeListener(changeListener: MusicChangeListener) {
        this.changeListener = changeListener
    }

    // The play, dismiss and load listeners declare no calls yet: nothing to tell them.
    override fun setOnPlayListener(playListener: PlayListener) {}
    override fun setOnDismissListener(dismissListener: DismissListener) {}
    override fun setOnLoadListener(loadListener: LoadListener) {}

    override fun onPause() {
        editor.pause()
    }

    override fun onResume() {}

    override fun getSelectedIndex(): Int = selected

    /** The music at [index]; an empty music where the list has none. */
    override fun getMusicAt(index: Int): AVMusic = music.getOrNull(index) ?: AVMusic()

    override fun removeMusicAt(index: Int): AVMusic {
        val removed = music.removeAt(index)
        if (selected == index) selected = -1 else if (selected > index) selected--
        refresh()
        return removed
    }

    override fun setEnabled(enabled: Boolean) {
        listView?.isEnabled = enabled
    }

    override fun selectIndex(index: Int) {
        val path = service.getMusicPath(music[index]) ?: return
        if (track >= 0) editor.setTrackVolume(track, 1, 0f)
        track = editor.addMusic(path, 0, editor.getDuration(), true)
        selected = index
        if (autoPlay) editor.play()
        changeListener?.onMusicChanged(music[index], path)
        selectListener?.dismiss()
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }
}
