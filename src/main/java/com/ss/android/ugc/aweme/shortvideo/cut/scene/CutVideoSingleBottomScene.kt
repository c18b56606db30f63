/*
 * Hosts a bottom panel for cutting a single video and acts as a Jedi view for it. The panel holds
 * three child scenes: a bottom bar, a video edit scene and an edit corner scene. Each child is
 * built lazily on first access and bound to `presenter`, plus `previewEditCallback` for the bottom
 * bar, so both must be assigned before that access. `a(view, bundle)` hands the children to `d` in
 * a fixed order, and `e` then fetches four activity-scoped view models, pins two children to the
 * bottom and may build a media model for the music title on an IO thread. Most methods first call
 * `PatchProxy.proxy` with their own id, and when the result is supported that result replaces the
 * rest of the body.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.ConfigResult
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.jedi.arch.MultiEvent
import com.bytedance.jedi.arch.PairSelector
import com.bytedance.jedi.arch.QuadSelector
import com.bytedance.jedi.arch.Scope
import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.arch.StateStore
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.Subscriber
import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditSession
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.TimeTextFormatter
import com.ss.android.ugc.aweme.shortvideo.edit.config.VideoMusicSwitch
import com.ss.android.ugc.gamora.editor.corner.EditCornerScene
import com.ss.android.ugc.gamora.scene.ActivityContextGroupScene
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KProperty1

/**
 * Implementing `BaseJediView` lets the Jedi subscription extensions below be called on any
 * `JediViewModel` inside this scene.
 */
class CutVideoSingleBottomScene : ActivityContextGroupScene(), BaseJediView {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The Jedi view defaults, bound to this scene's lifecycle and subscriptions: the member
     * extension overrides hand on to them (an override of a member extension cannot call its super).
     */
    private val jediDefaults = object : BaseJediView {
        // Forwarding `getLifecycle` and `getStateStore` ties subscriptions made through
        // `jediDefaults` to this scene's lifecycle and store, so they are disposed and tracked as
        // if the scene had made them.
        override fun getLifecycle() = this@CutVideoSingleBottomScene.lifecycle
        override fun getStateStore() = this@CutVideoSingleBottomScene.getStateStore()
    }

    /**
     * Must be set before `getBottomBarScene` or `getVideoEditScene` is first called; otherwise the
     * lazy initializer throws `UninitializedPropertyAccessException`.
     */
    lateinit var presenter: VECutVideoPresenter

    /**
     * Read only by the bottom bar initializer, so it likewise must be assigned before the bottom
     * bar is first reached.
     */
    lateinit var previewEditCallback: CutSceneHost

    /**
     * Assigned in `e` and read by `MusicFetcher` on an IO thread, so `e` must have run before that
     * fetch starts.
     */
    lateinit var cutMultiVideoViewModel: CutMultiVideoViewModel

    /**
     * `videoEditViewModel` and `cutVideoPreviewViewModel` are fetched in `e`, but nothing else in
     * this class reads them.
     */
    private lateinit var videoEditViewModel: VideoEditViewModel

    private lateinit var cutVideoPreviewViewModel: CutVideoPreviewViewModel

    private lateinit var cutVideoViewModel: CutVideoViewModel

    /**
     * `lazy` defaults to synchronized mode, so this block runs at most once. If the proxy supplies
     * a scene, that scene is cached as is, and no binding or call to `a` happens for it.
     */
    private val bottomBarSceneLazy: kotlin.Lazy<CutVideoBottomBarScene> = lazy {
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172903)
        if (result.isSupported) return@lazy result.result as CutVideoBottomBarScene
        val scene = CutVideoBottomBarScene()
        scene.bindPresenter(this.presenter)
        scene.bindPreviewEditCallback(this.previewEditCallback)
        a(R.id.body_container, scene, "CutVideoBottomBarScene")
        return@lazy scene
    }

    /**
     * The getter consults its own proxy on every call, unlike the lazy block, which consults its
     * proxy once. For example, `e` calls this twice: the first call builds and binds the bar, and
     * the second returns the same instance.
     */
    fun getBottomBarScene(): CutVideoBottomBarScene {
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172944)
        return if (result.isSupported) result.result as CutVideoBottomBarScene else this.bottomBarSceneLazy.value
    }

    private val videoEditSceneLazy: kotlin.Lazy<CutVideoEditScene> = lazy {
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172909)
        if (result.isSupported) return@lazy result.result as CutVideoEditScene
        // The edit scene gets the presenter but not the preview edit callback.
        val scene = CutVideoEditScene(hideTopBar = true)
        scene.bindPresenter(this.presenter)
        a(R.id.body_container, scene, "CutVideoEditScene")
        return@lazy scene
    }

    fun getVideoEditScene(): CutVideoEditScene {
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172938)
        return if (result.isSupported) result.result as CutVideoEditScene else this.videoEditSceneLazy.value
    }

    /**
     * The corner scene is built without any presenter or callback binding, and it is reached only
     * from `a(view, bundle)` under a separate proxy id.
     */
    private val editCornerSceneLazy: kotlin.Lazy<EditCornerScene> = lazy {
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172904)
        if (result.isSupported) return@lazy result.result as EditCornerScene
        val scene = EditCornerScene()
        a(R.id.body_container, scene, "EditCornerScene")
        return@lazy scene
    }

    /**
     * The session comes from the edit scene, so calling this before the edit scene exists creates
     * it as a side effect, which in turn requires `presenter`.
     */
    public fun getVideoEditor(): VideoEditSession {
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172946)
        if (result.isSupported) {
            return result.result as VideoEditSession
        }
        return getVideoEditScene().getEditSession()
    }

    /**
     * The view-creation hook returns whatever `inflateView` produces, so a proxy answering
     * `inflateView` also decides the root view.
     */
    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return inflateView(inflater, container, savedInstanceState)
    }

    /**
     * Like the other BaseJediView overrides below, this forwards to the interface default (through
     * super<BaseJediView>, or for a member extension through jediDefaults) unless the proxy answers
     * first.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState> getState(model: VM1): S1 {
        val result = PatchProxy.proxy(arrayOf<Any?>(model), this, patchRedirect, false, 172941)
        if (result.isSupported) {
            return result.result as S1
        }
        return super<BaseJediView>.getState(model)
    }

    /**
     * In these member extensions `this` is the view model, so the proxy receives the receiver as
     * its first argument and the scene, taken through the qualified `this`, as its target.
     */
    override fun <S : ViewState> JediViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        subscriber: Function2<IdentitySubscriber, S, Unit>
    ): Disposable {
        val result = PatchProxy.proxy(
            arrayOf(this, config, subscriber),
            this@CutVideoSingleBottomScene,
            patchRedirect,
            false,
            172935
        )
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            // Running the call with `jediDefaults` as the dispatch receiver resolves it to the
            // interface default implementation instead of re-entering this override, which would
            // recurse forever.
            with(jediDefaults) { this@subscribe.subscribe(config, subscriber) }
        }
    }

    /**
     * Single-property overload: the subscriber receives only the selected value `A`, compared
     * according to `config`.
     */
    override fun <S : ViewState, A> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<ConfigResult<A>>,
        subscriber: Function2<IdentitySubscriber, A, Unit>
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf(this, prop1, config, subscriber), this@CutVideoSingleBottomScene, patchRedirect, false, 172930)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, config, subscriber) }
        }
    }

    /**
     * Either `onFail`, `onComplete` or `onSuccess` may be null; they are passed through unchanged
     * to the default.
     */
    override fun <S : ViewState, T> JediViewModel<S>.asyncSubscribe(
        prop: KProperty1<S, Async<T>>,
        config: SubscribeConfig<ConfigResult<Async<T>>>,
        onFail: Function2<IdentitySubscriber, Throwable, Unit>?,
        onComplete: Function1<IdentitySubscriber, Unit>?,
        onSuccess: Function2<IdentitySubscriber, T, Unit>?
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf(this, prop, config, onFail, onComplete, onSuccess), this@CutVideoSingleBottomScene, patchRedirect, false, 172943)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            with(jediDefaults) { this@asyncSubscribe.asyncSubscribe(prop, config, onFail, onComplete, onSuccess) }
        }
    }

    /**
     * The two-, three- and four-property overloads below follow the same pattern, differing only
     * in their proxy ids and the selector type wrapped by `config`.
     */
    override fun <S : ViewState, A, B> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<PairSelector<A, B>>,
        subscriber: Function3<IdentitySubscriber, A, B, Unit>
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf(this, prop1, prop2, config, subscriber), this@CutVideoSingleBottomScene, patchRedirect, false, 172928)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, prop2, config, subscriber) }
        }
    }

    override fun <S : ViewState, A, B, C> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Selector3<A, B, C>>,
        subscriber: Function4<IdentitySubscriber, A, B, C, Unit>
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf(this, prop1, prop2, prop3, config, subscriber), this@CutVideoSingleBottomScene, patchRedirect, false, 172912)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, prop2, prop3, config, subscriber) }
        }
    }

    override fun <S : ViewState, A, B, C, D> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<QuadSelector<A, B, C, D>>,
        subscriber: Function5<IdentitySubscriber, A, B, C, D, Unit>
    ): Disposable {
        val result = PatchProxy.proxy(arrayOf(this, prop1, prop2, prop3, prop4, config, subscriber), this@CutVideoSingleBottomScene, patchRedirect, false, 172948)
        return if (result.isSupported) {
            result.result as Disposable
        } else {
            with(jediDefaults) { this@selectSubscribe.selectSubscribe(prop1, prop2, prop3, prop4, config, subscriber) }
        }
    }

    /**
     * A non-extension member, so `super<BaseJediView>` reaches the default directly without
     * `jediDefaults`.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> select(
        model: VM1,
        selector: Function1<S1, R>
    ): R {
        val result = PatchProxy.proxy(arrayOf(model, selector), this, patchRedirect, false, 172940)
        if (result.isSupported) {
            return result.result as R
        }
        return super<BaseJediView>.select(model, selector)
    }

    /**
     * If the proxy answers, neither the super call nor any child setup happens. Otherwise the
     * super runs first, then the children go to `d` in this order: bottom bar, edit scene, corner.
     * The first two getters create their scenes here if `e` has not already done so.
     */
    override fun a(view: View, savedViewState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedViewState), this, patchRedirect, false, 172936).isSupported) {
            return
        }
        super.a(view, savedViewState)
        d(getBottomBarScene())
        d(getVideoEditScene())

        // The corner scene uses an inline proxy check with id 172921 instead of a getter.
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172921)
        d(
            if (result.isSupported) result.result as EditCornerScene else this.editCornerSceneLazy.value
        )
    }

    fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false, 172925)
        // `attachToRoot` is false, so the inflated tree is returned unattached for the caller to
        // place. The cast requires the layout's root to be a `ViewGroup`.
        return if (result.isSupported) result.result as ViewGroup else inflater.inflate(
            R.layout.hvv_video_edit_single_bottom,
            container,
            false
        ) as ViewGroup
    }

    /**
     * Returns `Unit`, so when the proxy answers, the subscription is simply never made and the
     * caller gets no signal of that.
     */
    override fun <S : ViewState, A> JediViewModel<S>.selectNonNullSubscribe(
        prop1: KProperty1<S, A?>,
        config: SubscribeConfig<ConfigResult<A?>>,
        subscriber: Function2<BaseJediView, A, Unit>
    ) {
        if (PatchProxy.proxy(arrayOf(this, prop1, config, subscriber), this@CutVideoSingleBottomScene,
                patchRedirect, false, 172923
            ).isSupported
        ) {
            return
        }
        with(jediDefaults) { this@selectNonNullSubscribe.selectNonNullSubscribe(prop1, config, subscriber) }
    }

    override fun <S : ViewState, A> JediViewModel<S>.subscribeEvent(
        prop1: KProperty1<S, Event<A>?>,
        config: SubscribeConfig<ConfigResult<Event<A>>>,
        subscriber: Function2<BaseJediView, A, Unit>
    ) {
        if (PatchProxy.proxy(arrayOf(this, prop1, config, subscriber), this@CutVideoSingleBottomScene,
                patchRedirect, false, 172926
            ).isSupported
        ) {
            return
        }
        with(jediDefaults) { this@subscribeEvent.subscribeEvent(prop1, config, subscriber) }
    }

    override fun <S : ViewState, A> JediViewModel<S>.subscribeMultiEvent(
        prop1: KProperty1<S, MultiEvent<A>?>,
        config: SubscribeConfig<ConfigResult<MultiEvent<A>>>,
        subscriber: Function2<BaseJediView, A, Unit>
    ) {
        if (PatchProxy.proxy(arrayOf(this, prop1, config, subscriber), this@CutVideoSingleBottomScene, patchRedirect, false, 172917).isSupported) {
            return
        }
        with(jediDefaults) { this@subscribeMultiEvent.subscribeMultiEvent(prop1, config, subscriber) }
    }

    /**
     * Feeds the default lifecycle owner used by the subscription helpers unless the proxy supplies
     * one.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        val result = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172924)
        if (result.isSupported) {
            return result.result as LifecycleOwner
        }
        return super<BaseJediView>.getLifecycleOwner()
    }

    /**
     * Runs after the super call. View models are fetched first, because the music step below reads
     * `cutVideoViewModel` and `MusicFetcher` later reads `cutMultiVideoViewModel`.
     */
    override fun e(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 172927).isSupported) {
            return
        }
        super.e(savedInstanceState)

        // Every model comes from the hosting activity's provider, so other scenes of the same
        // activity that ask for the same class get the same instance. The `activity` cast fails if
        // the host is not a `FragmentActivity`.
        this.cutVideoViewModel = JediViewModelProviders.of(activity as FragmentActivity)
            .get(CutVideoViewModel::class.java)

        this.videoEditViewModel = ViewModelProviders.of(activity as FragmentActivity).get(VideoEditViewModel::class.java)

        this.cutVideoPreviewViewModel = JediViewModelProviders.of(activity as FragmentActivity)
            .get(CutVideoPreviewViewModel::class.java)

        this.cutMultiVideoViewModel = ViewModelProviders.of(activity as FragmentActivity).get(CutMultiVideoViewModel::class.java)

        if (!PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172934).isSupported) {
            // This forces the bottom bar to exist, and the cast requires its view's layout params
            // to be `FrameLayout` params. Null or any other type makes the cast throw.
            val params = getBottomBarScene().getView().layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM
            // The mutated params are assigned back so the view picks up the new gravity on its
            // next layout.
            getBottomBarScene().getView().layoutParams = params

            // Same treatment for the edit scene's view, so both panels sit at the bottom of the
            // container and overlap there rather than stacking from the top.
            val editParams = getVideoEditScene().getView().layoutParams as FrameLayout.LayoutParams
            editParams.gravity = Gravity.BOTTOM
            this.getVideoEditScene().getView().layoutParams = editParams
        }

        if (!PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 172951).isSupported) {
            // The music branch runs only when the switch is on and, inside it, only when the title
            // is neither null nor empty.
            if (VideoMusicSwitch.isEnabled()) {
                val musicTitle = cutVideoViewModel.uiState()
                    .musicTitle
                if (!musicTitle.isNullOrEmpty()) {
                    val scene = this
                    // The fetch runs on an IO thread and its output is delivered on the main
                    // thread. The returned `Disposable` is not stored, so nothing here cancels the
                    // work if the scene goes away first.
                    Observable.create(MusicFetcher(scene, musicTitle))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MusicItemConsumer(scene), ErrorIgnorer.EMPTY, EmptyAction.EMPTY)
                } else {
                    // Sum of the media durations; the value is not used.
                    cutVideoViewModel.uiState().mediaModels.map { innerIt ->
                        innerIt.duration
                    }.sum()
                }
            }
        }
    }

    /**
     * Builds the media model for `title` when subscribed. It emits at most one item and then
     * completes.
     */
    private class MusicFetcher(val scene: CutVideoSingleBottomScene, val title: String) :
        ObservableOnSubscribe<MediaModel> {
        var patchRedirect: ChangeQuickRedirect? = null

        override fun subscribe(it: ObservableEmitter<MediaModel>) {
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 172905).isSupported) {
                return
            }
            val musicTitle = title
            // This is a static-style proxy call: the target is null, the static flag is true and
            // the scene is the argument. If the proxy answers, its view model replaces the scene's
            // own.
            val proxyResult = PatchProxy.proxy(arrayOf(scene), null, CutVideoSingleBottomScene.patchRedirect, true, 172929)
            val multiVideoViewModel = if (proxyResult.isSupported) {
                proxyResult.result as CutMultiVideoViewModel
            } else {
                scene.cutMultiVideoViewModel
            }

            val mediaModel = TimeTextFormatter.createMediaModel(musicTitle, multiVideoViewModel)
            // A null model produces no item, only completion, so `MusicItemConsumer` is never
            // invoked in that case.
            if (mediaModel != null) {
                it.onNext(mediaModel)
            }
            it.onComplete()
        }
    }

    /**
     * Receives the built model on the main thread. Apart from its proxy check, the body does
     * nothing with it.
     */
    private class MusicItemConsumer(val scene: CutVideoSingleBottomScene) :
        Consumer<MediaModel> {
        var patchRedirect: ChangeQuickRedirect? = null

        override fun accept(it: MediaModel) {
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 172907).isSupported) {
                return
            }
        }
    }

    /**
     * The completion callback does nothing; the single shared `EMPTY` instance is used for every
     * subscription.
     */
    private class EmptyAction : Action {
        override fun run() {
        }

        companion object {
            val EMPTY: CutVideoSingleBottomScene.EmptyAction = CutVideoSingleBottomScene.EmptyAction()
        }
    }

    /**
     * Passed as the error callback, so a failure while building the media model is absorbed here
     * instead of reaching RxJava's missing-error-handler path.
     */
    private class ErrorIgnorer<T> : Consumer<T> {
        override fun accept(it: T) {
        }

        companion object {
            val EMPTY: CutVideoSingleBottomScene.ErrorIgnorer<Throwable> =
                CutVideoSingleBottomScene.ErrorIgnorer<Throwable>()
        }
    }

    override fun getStore(): com.bytedance.jedi.arch.Scope {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            patchRedirect,
            false,
            172915
        )
        if (result.isSupported) {
            return (result.result as com.bytedance.jedi.arch.Scope)
        }
        return super<BaseJediView>.getStore()
    }

    override fun getJediSubscriber(): Subscriber {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            patchRedirect, false, 172913
        )
        // A proxy result is cast to `IdentitySubscriber` before being widened to `Subscriber`, so
        // a proxy must return that subtype.
        return (if (result.isSupported) result.result as IdentitySubscriber else super<BaseJediView>.getJediSubscriber()) as Subscriber
    }

    /**
     * `jediDefaults` forwards its own `getStateStore` here, so a proxy answer applies both to the
     * scene and to every subscription routed through `jediDefaults`.
     */
    override fun getStateStore(): StateStore<IdentitySubscriber> {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            patchRedirect,
            false,
            172945
        )
        if (result.isSupported) {
            return (result.result as StateStore<IdentitySubscriber>)
        }
        return super<BaseJediView>.getStateStore()
    }

    /**
     * Reports whether any subscription from this view is active, from the default unless the proxy
     * answers.
     */
    override fun hasActiveSubscription(): Boolean {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0), this, patchRedirect, false, 172947
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return super<BaseJediView>.hasActiveSubscription()
    }
}
