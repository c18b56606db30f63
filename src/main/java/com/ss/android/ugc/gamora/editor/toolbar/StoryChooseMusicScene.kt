/*
 * Builds the editor toolbar's choose-music entry: a label and icon that show the selected track or
 * a default prompt. onCreate must run before onViewCreated, because it fetches the two Jedi view
 * models that view setup reads. onViewCreated binds the views and sets their first state from the
 * edit view model and the current music. It then keeps them in step with music-selection events
 * and with the toolbar's visibility flag.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.als.Observer
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.hide
import com.bytedance.scene.ktx.show
import com.ss.android.ugc.aweme.ThrottledClickListener
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.ss.android.ugc.gamora.editor.EditUtils
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.music.EditMusicViewModel

class StoryChooseMusicScene(private val diContainer: ObjectContainer) : Scene(), BaseJediView, ContainerApi {

    lateinit var chooseMusicContainer: View
    private lateinit var ivChooseMusic: ImageView
    lateinit var tvChooseMusic: TextView
        protected set

    /**
     * Resolved lazily, on first access in onViewCreated, so requireActivity() is only called once
     * the scene is attached.
     */
    private val toolbarViewModel: EditToolbarViewModel by lazy { ApiCenter.of(requireActivity()).get(EditToolbarViewModel::class.java) }
    private lateinit var musicViewModel: EditMusicViewModel

    lateinit var editViewModel: EditViewModel

    /**
     * Focus changes are posted through this handler, so they run in a later message instead of
     * during view setup.
     */
    private val handler by lazy { SafeHandler(this) }

    public override fun getDiContainer(): ObjectContainer = diContainer

    public override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_edit_toolbar_choose_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chooseMusicContainer = requireViewById(R.id.rl_music_container)
        ivChooseMusic = requireViewById(R.id.iv_choose_music)
        tvChooseMusic = requireViewById(R.id.tv_choose_music)
        // Taps go through ThrottledClickListener with 600L, so rapid repeated taps are not each
        // passed to showChooseMusic.
        tvChooseMusic.setOnClickListener(object : ThrottledClickListener(600L) {
            override fun doClick(it: View?) {
                editViewModel.showChooseMusic(1);

            }
        })
        toolbarViewModel.attachChooseMusicView(chooseMusicContainer)
        editViewModel.let {
            if (it.isChooseMusicVisible()) {
                tvChooseMusic.visibility = View.VISIBLE
                ivChooseMusic.visibility = View.VISIBLE
            } else {
                tvChooseMusic.visibility = View.GONE
                ivChooseMusic.visibility = View.GONE
            }
        }
        editViewModel.let {
            if (it.isChooseMusicDimmed()) {
                // Dimming is only ever applied here. Nothing in this class restores full opacity
                // later.
                ivChooseMusic.imageAlpha = 127
                tvChooseMusic.alpha = 0.5f
            }
        }

        editViewModel.editSession.let {
            // When current music may be shown, a non-null track fills the label. For MV theme
            // videos, the theme label then overwrites that text, but the icon is left unchanged.
            if (EditUtils.canShowCurrentMusic(it, editViewModel.editConfig())) {
                val music = PublishManager.getInstance().currentMusic
                if (music != null) {
                    showMusic(music)
                }
                if (it.isMvThemeVideoType) {
                    tvChooseMusic.setText(R.string.mv_theme_music)
                }
            } else {
                resetMusicDisplay()
            }
        }

        // A null selection means the music was cleared, so the default prompt and icon come back.
        // Any other value is rendered through showMusic.
        musicViewModel.subscribeEvent(EditMusicStateSelectMusicProperty) {
            if (it == null) {
                resetMusicDisplay()
            } else {
                showMusic(it)
            }
        }
        // A null value is ignored. The scene shows or hides itself by this tag, and only when its
        // parent is a GroupScene.
        toolbarViewModel.getItemVisibility(1).observe(activity as FragmentActivity, Observer<Boolean> {
            if (it != null) {
                val parent = parentScene
                if (parent != null && parent is GroupScene) {
                    if (it) {
                        parent.show("StoryChooseMusicScene")
                    } else {
                        parent.hide("StoryChooseMusicScene")
                    }
                }
            }
        })
        handler.post { tvChooseMusic.requestFocus() }
    }

    /**
     * Builds "name-singer" when the singer is non-empty. For example, name "Song" with singer
     * "Band" gives "Song-Band", while a null or empty singer gives "Song". The icon is not
     * touched.
     */
    fun showMusic(it: AVMusic) {
        tvChooseMusic.text = StringBuilder(it.name).let { builder ->
            it.singer.let { singer->
                if (singer != null && singer.isNotEmpty()) {
                    builder.append('-')
                    builder.append(it.singer)
                }
            }
            builder
        }
        handler.post { tvChooseMusic.requestFocus() }
    }

    /**
     * Returns the label and icon to their default state and releases focus. This undoes the focus
     * requested by showMusic and onViewCreated.
     */
    fun resetMusicDisplay() {
        tvChooseMusic.setText(R.string.choose_music)
        ivChooseMusic.setImageResource(IconResolver.getIconResId(1, 2))
        handler.post { tvChooseMusic.clearFocus() }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to the hosting FragmentActivity, so this scene shares their
        // state with other parts of the editor. The cast fails if the activity is not a
        // FragmentActivity.
        editViewModel = JediViewModelProviders.of(activity as FragmentActivity)[EditViewModel::class.java]
        musicViewModel = JediViewModelProviders.of(activity as FragmentActivity).get(EditMusicViewModel::class.java)
    }

    companion object
}
