/*
 * Builds and runs the bottom toolbar of the story edit screen: quick publish, next step and, when
 * uiStyle is 3, a music entrance with a selected-music icon. onCreate fetches EditViewModel and
 * EditMusicViewModel from the activity, so it must run before onViewCreated, which reads
 * editViewModel in most of its steps. onCreateView picks the layout, and onViewCreated binds
 * views, click listeners and subscriptions to toolbarViewModel. Two of those subscriptions fill
 * toolbarViews and pendingView, and each calls showPrompt, which builds a PromptManager once the
 * needed views are present. Every proxied member returns PatchProxy's result at once when it
 * reports isSupported.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.als.Observer
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.ThrottledClickListener
import com.ss.android.ugc.aweme.port.`in`.DmtCameraClient
import com.ss.android.ugc.aweme.property.EditPageUIAdjustment
import com.ss.android.ugc.aweme.setting.PublishTitleProvider
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import com.ss.android.ugc.gamora.editor.EditUtils
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.music.EditMusicState
import com.ss.android.ugc.gamora.editor.music.EditMusicViewModel
import com.ss.android.ugc.gamora.editor.music.MusicService
import com.ss.android.ugc.gamora.editor.prompt.PromptManager
import com.ss.android.ugc.tools.view.widget.TipToast
import kotlin.LazyThreadSafetyMode

class StoryEditBottomBarScene(private val diContainer: ObjectContainer) :
    Scene(), BaseJediView, ContainerApi {

    /**
     * Shared by every PatchProxy.proxy call in this class; each call passes its own numeric id.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in onViewCreated; showPrompt also hands it to PromptManager under key 15.
     */
    lateinit var quickPublish: View

    lateinit var nextStep: View

    /**
     * Only assigned by initMusicEntranceIfNeed, so only when uiStyle is 3; reading it in any other
     * style throws UninitializedPropertyAccessException.
     */
    lateinit var chooseMusicView: View

    /**
     * Same rule as chooseMusicView; it is shown while music is on and is toggled by the
     * selectMusic event.
     */
    lateinit var musicSelectedView: View

    /**
     * Set in onCreate from the activity's view model provider, so it is shared with other users of
     * that activity and is also read by ChooseMusicClickListener.
     */
    lateinit var editViewModel: EditViewModel

    // prompt view's id to view
    var toolbarViews: Map<Int, View> = mutableMapOf()

    /**
     * Music view from promptMusicView; when set, showPrompt places it under key 1, over any entry
     * that toolbarViews has for that key.
     */
    var pendingView: View? = null

    private lateinit var tvQuickPublish: TextView

    private lateinit var musicViewModel: EditMusicViewModel

    /**
     * Resolved from diContainer on first read; LazyThreadSafetyMode.NONE does no locking, so it
     * must be read from a single thread.
     */
    private val musicViewModelLazy: MusicService by lazy(LazyThreadSafetyMode.NONE) {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207499)
        if (proxyResult.isSupported) {
            return@lazy proxyResult.result as MusicService
        }
        return@lazy diContainer.get(MusicService::class.java, null)
    }

    /**
     * Looked up through ApiCenter for the host activity on first read; requireActivity throws if
     * the scene is not attached at that moment.
     */
    private val toolbarViewModelLazy = lazy(LazyThreadSafetyMode.NONE) { ApiCenter.of(requireActivity()).get(EditToolbarViewModel::class.java) }

    private val toolbarViewModel: EditToolbarViewModel
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207556)
            if (proxyResult.isSupported) {
                return proxyResult.result as EditToolbarViewModel
            }
            return toolbarViewModelLazy.value
        }

    private var promptController: PromptManager? = null

    /**
     * Read from EditPageUIAdjustment on every access rather than cached; value 3 selects the light
     * layout and the music entrance.
     */
    private val uiStyle: Int
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207558)
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
            return EditPageUIAdjustment.value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View {
        val proxyResult = PatchProxy.proxy(arrayOf(inflater, container, bundle), this, changeQuickRedirect, false, 207526)
        if (proxyResult.isSupported) {
            return proxyResult.result as View
        }
        // Example: uiStyle 3 inflates layout_aweme_light_toolbar_bottom_bar, and any other value,
        // such as 2, inflates layout_aweme_toolbar_bottom_bar; the view is returned rather than
        // attached to container.
        val layout: Int
        val layoutResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207523)
        if (layoutResult.isSupported) {
            layout = layoutResult.result as Int
        } else if (uiStyle == 3) {
            layout = R.layout.layout_aweme_light_toolbar_bottom_bar
        } else {
            layout = R.layout.layout_aweme_toolbar_bottom_bar
        }
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, bundle), this, changeQuickRedirect, false, 207543).isSupported) {
            return
        }
        super.onViewCreated(view, bundle)

        quickPublish = requireViewById(R.id.quick_publish)

        quickPublish.setOnClickListener(object : ThrottledClickListener(600) {
            override fun doClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 207505).isSupported) {
                    return
                }
                LogUtils.logDebug("VEVideoPublishEditActivity shortCutPublish OnClick")
                editViewModel.shortCutPublish()
            }
        })

        nextStep = requireViewById(R.id.next_step)

        nextStep.setOnClickListener(object : ThrottledClickListener(600) {
            override fun doClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 207506).isSupported) {
                    return
                }
                LogUtils.logDebug("VEVideoPublishEditActivity nextStep OnClick")
                // In the fast shoot ways the next step is blocked: the click only shows
                // publishTitle as a toast and never calls nextStep.
                if (isFastShootWay) {
                    TipToast.makeText(l_3, publishTitle).show()
                    return
                }
                editViewModel.nextStep()
            }
        })

        tvQuickPublish = requireViewById(R.id.tv_quick_publish) as TextView

        val publishText = PublishTitleProvider.getPublishTitle()
        // A null or empty title keeps the text that the layout already has.
        if (!TextUtils.isEmpty(publishText)) tvQuickPublish.text = publishText

        // Only the light layout goes through initMusicEntranceIfNeed, so the music views stay
        // uninitialized in every other style.
        if (uiStyle == 3) {
            initMusicEntranceIfNeed()
        }
        if (isFastShootWay) {
            // Dims next step to 34% opacity but leaves it clickable, so a tap still reaches the
            // toast branch above.
            nextStep.alpha = 0.34f
        }

        // Each emitted map replaces toolbarViews and triggers showPrompt again.
        toolbarViewModel.selectNonNullSubscribe(EditToolbarState::promptTitleBarViewMap) {
            toolbarViews = it
            showPrompt()
        }

        // Either subscription may fire first; showPrompt returns early until its conditions hold,
        // so the later one completes the set.
        toolbarViewModel.selectNonNullSubscribe(EditToolbarState::promptMusicView) {
            pendingView = it
            showPrompt()
        }

        // Observed with the activity as lifecycle owner, not the scene; a null value leaves the
        // current visibility unchanged.
        toolbarViewModel.getVisibilitySubscribe()
            .observe(l_3 as FragmentActivity, Observer {
                it ?: return@Observer
                nextStep.visibility = if (it) View.VISIBLE else View.GONE
            })

        toolbarViewModel.getQuickPublishVisibility().observe(l_3 as FragmentActivity, Observer {
            it ?: return@Observer
            quickPublish.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun initMusicEntranceIfNeed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207528).isSupported) {
            return
        }
        chooseMusicView = requireViewById(R.id.story_choose_music)
        chooseMusicView.setOnClickListener(ChooseMusicClickListener(this))

        musicSelectedView = requireViewById(R.id.music_selected_icon)
        // The initial icon state comes from the current music and its path; the selectMusic
        // subscription below updates it afterwards.
        if (EditUtils.isMusicOn(editViewModel.currentMusic(), editViewModel.musicPath()))
            musicSelectedView.visibility = View.VISIBLE
        else
            musicSelectedView.visibility = View.GONE

        toolbarViewModel.attachChooseMusicView(chooseMusicView)

        // Any non-null selection shows the icon; a null selection hides it.
        musicViewModel.subscribeEvent(EditMusicState::selectMusic) { music ->
            musicSelectedView.visibility = if (music !== null) View.VISIBLE else View.GONE
        }

        // getItemVisibility(1) may return null, in which case no observer is added and only the
        // check below sets visibility.
        toolbarViewModel.getItemVisibility(1)?.observe(
                l_3 as FragmentActivity,
                Observer { visibility ->
                    visibility ?: return@Observer
                    chooseMusicView.visibility = if (visibility) View.VISIBLE else View.GONE
                })
        // Runs after the observer is registered, so a later emission of true can show the view
        // again.
        if (!editViewModel.isChooseMusicVisible()) {
            chooseMusicView.visibility = View.GONE
        }
    }

    val isFastShootWay: Boolean
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207522)
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            // Example: mShootWay "fast_record_day" returns true; null or any string not in the
            // list returns false.
            val shootWay = editViewModel.getEditModel().mShootWay
            return shootWay == "fast_shoot_label"
                    || shootWay == "fast_folder_finish"
                    || shootWay == "fast_shoot_publish"
                    || shootWay == "fast_record_day"
        }

    private val publishTitle: String
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207557)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            // Uses the configured disableEditNextText unless it is null or empty; otherwise it
            // falls back to the edit_arrow_tip string, or to an empty string when that lookup
            // yields null.
            return if (TextUtils.isEmpty(DmtCameraClient.getAPI().configService.disableEditNextText))
                l_3?.getString(R.string.edit_arrow_tip) ?: ""
            else
                DmtCameraClient.getAPI().configService.disableEditNextText
        }

    fun showPrompt() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 207540).isSupported) {
            return
        }
        // Nothing to prompt until promptTitleBarViewMap has delivered a non-empty map.
        if (toolbarViews.isEmpty()) return
        // Example: with the music entrance visible, EditPageUIAdjustment.value 1 and no
        // pendingView yet, this returns and waits for promptMusicView; with value 2 the prompts
        // are built without that view.
        if (editViewModel.isChooseMusicVisible() && EditPageUIAdjustment.value != 2 && pendingView == null) return
        // Copied so that the keys written below never alter toolbarViews.
        val views = toolbarViews.toMutableMap()
        pendingView?.let {
            views[1] = it
        }
        views[15] = quickPublish
        // Each call that reaches this line builds a new PromptManager and replaces the reference
        // to the previous one.
        promptController = PromptManager(l_3 as FragmentActivity, views, editViewModel, toolbarViewModel)
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf(bundle), this, changeQuickRedirect, false, 207516).isSupported) {
            return
        }
        super.onCreate(bundle)
        // Both view models come from the activity, not the scene, so they are shared with other
        // users of that activity.
        editViewModel = JediViewModelProviders.of(l_3 as FragmentActivity)[EditViewModel::class.java]
        musicViewModel = JediViewModelProviders.of(l_3 as FragmentActivity).get(EditMusicViewModel::class.java)
    }

    /**
     * Exposes the constructor's container for ContainerApi; musicViewModelLazy resolves
     * MusicService from the same container.
     */
    override fun getDiContainer(): ObjectContainer = diContainer

}
