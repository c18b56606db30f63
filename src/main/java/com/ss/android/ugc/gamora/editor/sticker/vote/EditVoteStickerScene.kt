/*
 * Hosts the editor's voting sticker by driving one lazily built VotingStickerController that every
 * handler reaches through this scene. onCreateView wires that controller to the container, the
 * gesture service, the given VotingStickerLayout, the current video editor and the watermark rect.
 * e() subscribes it to the vote view model and to the editor live data, and s() releases it. The
 * view models for the other sticker kinds are only exposed here, not used.
 */
package com.ss.android.ugc.gamora.editor.sticker.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.view.factory.GestureEvent
import com.bytedance.view.factory.GestureService
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.editSticker.text.EditTextStickerViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.callback.InteractStickerCallback
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.donation.EditDonationStickerViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote.VotingStickerController
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote.VotingStickerLayout
import com.ss.android.ugc.gamora.editor.EditCommentStickerViewModel
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerViewModel
import com.ss.android.ugc.gamora.editor.sticker.poi.EditPoiStickerViewModel
import com.ss.android.vesdk.VESize
import kotlin.LazyThreadSafetyMode

class EditVoteStickerScene(
    val editViewModel: EditViewModel,
    private val gestureService: GestureService,
    private val votingStickerLayout: VotingStickerLayout
) : Scene(), BaseJediView {

    /**
     * Each of these view models is resolved on first access only, and LazyThreadSafetyMode.NONE
     * does no locking around that first access.
     */
    val poiViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(EditPoiStickerViewModel::class.java)
    }

    val textViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(EditTextStickerViewModel::class.java)
    }

    val commentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(EditCommentStickerViewModel::class.java)
    }

    val donationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(EditDonationStickerViewModel::class.java)
    }

    /**
     * Uses the default synchronized lazy, and is read only when initObserver subscribes to it.
     */
    private val voteViewModel: EditVoteStickerViewModel by lazy {
        JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(EditVoteStickerViewModel::class.java)
    }

    val infoViewModel: EditInfoStickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(EditInfoStickerViewModel::class.java)
    }

    /**
     * Read once from editViewModel and cached, so a later change to editViewModel.editSession is
     * not seen here.
     */
    internal val editSession: EditSession by lazy {
        editViewModel.editSession
    }

    /**
     * Built once by VotingControllerFactory on first access. This single instance is shared by the
     * lifecycle methods, the handlers and the getters below.
     */
    val votingController: VotingStickerController by lazy(VotingControllerFactory)

    /**
     * isVoting and voteTitle read the controller live, and reading either one creates the
     * controller if it is not built yet.
     */
    val isVoting: Boolean
        get() = votingController.isVoting()

    val voteTitle: String?
        get() = votingController.voteTitle

    /**
     * Copies the controller's stickerState onto its layout, and the safe call skips this when the
     * controller has no layout.
     */
    override fun C() {
        super.C()

        val controller = votingController
        controller.votingStickerLayout?.stickerState = controller.stickerState
    }

    /**
     * The container must be a FrameLayout or the cast throws. The controller draws into that
     * container, and the returned View is an empty placeholder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val layout = container as FrameLayout
        initView(layout)
        return View(layout.context)
    }

    private fun initView(layout: FrameLayout) {
        // Sets the video size only if an editor is already present; otherwise the size stays unset
        // until setSize is called.
        editViewModel.videoEditorLiveData.value?.let {
            setSize(it.getVideoSize())
        }
        votingController.initView(activity, null, layout)

        // Lets touches handled by the gesture service reach the controller's gesture listener.
        gestureService.register(GestureEvent(400, null, votingController.gestureListener))

        // activity!! throws if the scene has no activity at this point.
        votingController.bindLayout(activity!!, votingStickerLayout)
        votingController.updateEditor(editViewModel.videoEditorLiveData.value)
        votingController.isActive = false
        votingController.updateWaterMarkRect(editSession.getLiveWaterMarkRect(activity, null))
    }

    fun setSize(size: VESize) {
        votingController.videoSize = size
    }

    /**
     * Subscriptions are set up before the callback is installed, both after the superclass step.
     */
    override fun e(bundle: Bundle?) {
        super.e(bundle)
        initObserver()
        initListener()
    }

    private fun initObserver() {
        // Each vote sticker event triggers onVoteEvent, each progress change triggers
        // updateProgress, and null voteST values are skipped before openVoteSticker.
        voteViewModel.subscribeEvent(VoteState::voteSTicker, subscriber = SceneReadyHandler(this))
        voteViewModel.selectSubscribe(VoteState::progress, subscriber = ProgressHandler(this))
        voteViewModel.selectNonNullSubscribe(VoteState::voteST) {
            votingController.openVoteSticker(it)
        }
        // The observer is bound to this scene's lifecycle and hands each new non-null editor to
        // the controller.
        editViewModel.videoEditorLiveData.observe(this, VoteObserver(this))
    }

    private fun initListener() {
        // The object overrides nothing, so it compiles only if every InteractStickerCallback
        // member has a default body.
        votingController.stickerCallback = object : InteractStickerCallback {
        }
    }

    override fun s() {
        super.s()
        votingController.release()
    }

    companion object
}
