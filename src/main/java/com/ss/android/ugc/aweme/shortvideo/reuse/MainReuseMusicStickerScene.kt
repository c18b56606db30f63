/*
 * Keeps a bottom-anchored view's bottom margin in step with two inputs, and passes music reuse
 * clicks and reuse data between this scene and a shared MainReuseViewModel. In e(), the scene
 * fetches the view model, wires the music button, and subscribes to three view-state events plus
 * the optional visibleData stream. Speed and visibility updates set isCompact and isExpanded;
 * computeBottomMargin then stores a value in bottomMargin, and applyBottomMargin writes it to
 * getBottomView(). Subclasses supply the views, the two offsets and the reaction to new reuse
 * data. The remaining overrides hand each BaseJediView call to its default, through super or
 * jediDefaults, unless PatchProxy first reports a supported result.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.ObservableValue
import com.bytedance.als.Observer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.MultiEvent
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.ViewState
import com.bytedance.jedi.arch.ConfigResult
import com.bytedance.jedi.arch.PairSelector
import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.arch.QuadSelector
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.br.util.DensityUtils
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * visibleData may be null; then isExpanded stays false and the margin never gains baseMargin.
 */
abstract class MainReuseMusicStickerScene(private val visibleData: ObservableValue<Boolean>?) : Scene(), BaseJediView {
    /**
     * Assigned in e(); the click listener and subscriptions use it, so touching it before e() runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mainReuseViewModel: MainReuseViewModel

    /**
     * The Jedi view defaults, bound to this scene's lifecycle: the overrides below hand on to them
     * (an override of a member extension cannot call its super).
     */
    private val jediDefaults = object : BaseJediView {
        override fun getLifecycle() = this@MainReuseMusicStickerScene.lifecycle
    }

    /**
     * Null until the first addDataEvent arrives; it is set before onReuseChanged is called, so
     * subclasses read the new value there.
     */
    protected var reuseParams: MainReuseModel? = null
    /**
     * True when the effective playback speed is at least 1.5; selects getCompactOffset over
     * getDefaultOffset.
     */
    private var isCompact: Boolean = false
    /**
     * Mirrors the latest visibleData value; when true, baseMargin is added on top of the chosen
     * offset.
     */
    private var isExpanded: Boolean = false
    /**
     * Last computed margin in pixels; stays 0 until computeBottomMargin first runs, and
     * applyBottomMargin writes whatever it holds.
     */
    private var bottomMargin: Int = 0
    /**
     * Computed once when the scene is constructed, from DensityUtils.dpToPx(33.0).
     */
    private val baseMargin: Int = DensityUtils.dpToPx(33.0)

    /**
     * Picks the offset by isCompact, then adds baseMargin only when isExpanded. Example: with
     * baseMargin 99, getCompactOffset 20 and getDefaultOffset 40, compact and expanded gives 119,
     * compact alone gives 20, and expanded alone gives 139. It only stores the value; callers
     * follow it with applyBottomMargin to show it.
     */
    fun computeBottomMargin() {
        // As in every method here, a supported PatchProxy result replaces the body, so in that
        // case no margin is computed.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178946).isSupported) {
            return
        }
        if (isCompact) {
            bottomMargin =
                if (isExpanded) baseMargin + getCompactOffset() else getCompactOffset()
        } else {
            bottomMargin =
                if (isExpanded) baseMargin + getDefaultOffset() else getDefaultOffset()
        }
    }

    fun applyBottomMargin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178959).isSupported) {
            return
        }
        // The cast requires the bottom view to carry FrameLayout.LayoutParams; any other
        // LayoutParams type throws ClassCastException.
        val lp = getBottomView().layoutParams as FrameLayout.LayoutParams
        lp.bottomMargin = bottomMargin
        // Assigning the params back makes the view pick up the new margin; changing lp alone does
        // not request a layout.
        getBottomView().layoutParams = lp
    }

    /**
     * Non-extension members like this one can reach the interface default with
     * super<BaseJediView>, unlike the extension overrides below.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState> getState(modelA: VM1): S1 {
        val result = PatchProxy.proxy(arrayOf<Any?>(modelA), this, changeQuickRedirect, false, 178967)
        if (result.isSupported) {
            return result.result as S1
        }
        return super<BaseJediView>.getState(modelA)
    }

    override fun <S : ViewState> JediViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        subscriber: (IdentitySubscriber.(S) -> Unit)
    ): Disposable {
        val modelA = this
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                modelA,
                config,
                subscriber
            ), this@MainReuseMusicStickerScene, changeQuickRedirect, false, 178963
        )
        if (result.isSupported) {
            return result.result as Disposable
        }
        // Runs the library default with jediDefaults as receiver, so the subscription is tied to
        // this scene's lifecycle.
        return with(jediDefaults) { modelA.subscribe(config, subscriber) }
    }

    override fun <S : ViewState, A> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<ConfigResult<A>>,
        subscriber: (IdentitySubscriber.(A) -> Unit)
    ): Disposable {
        val modelA = this
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                modelA,
                prop1,
                config,
                subscriber
            ), this@MainReuseMusicStickerScene, changeQuickRedirect, false, 178960
        )
        if (result.isSupported) {
            return result.result as Disposable
        }
        // Same pattern as subscribe: the one-property selector, config and callback go unchanged
        // to the default.
        return with(jediDefaults) { modelA.selectSubscribe(prop1, config, subscriber) }
    }

    override fun <S : ViewState, T> JediViewModel<S>.asyncSubscribe(
        prop1: KProperty1<S, Async<T>>,
        config: SubscribeConfig<ConfigResult<Async<T>>>,
        onFail: (IdentitySubscriber.(Throwable) -> Unit)?,
        onUninitialized: (IdentitySubscriber.() -> Unit)?,
        onSuccess: (IdentitySubscriber.(T) -> Unit)?
    ): Disposable {
        val modelA = this
        val result = PatchProxy.proxy(
            arrayOf<Any?>(modelA, prop1, config, onFail, onUninitialized, onSuccess),
            this@MainReuseMusicStickerScene,
            changeQuickRedirect,
            false,
            178969
        )
        if (result.isSupported) {
            return result.result as Disposable
        }
        // onFail, onUninitialized and onSuccess are passed through unchanged, and each may be
        // null.
        return with(jediDefaults) { modelA.asyncSubscribe(prop1, config, onFail, onUninitialized, onSuccess) }
    }

    /**
     * The two-, three- and four-property selectSubscribe overloads differ only in arity; each
     * hands its selectors, config and callback unchanged to jediDefaults.
     */
    override fun <S : ViewState, A, B> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<PairSelector<A, B>>,
        bVector: (IdentitySubscriber.(A, B) -> Unit)
    ): Disposable {
        val modelA = this
        val result = PatchProxy.proxy(
            arrayOf<Any?>(modelA, prop1, prop2, config, bVector),
            this@MainReuseMusicStickerScene,
            changeQuickRedirect,
            false,
            178958
        )
        if (result.isSupported) {
            return result.result as Disposable
        }
        return with(jediDefaults) { modelA.selectSubscribe(prop1, prop2, config, bVector) }
    }

    override fun <S : ViewState, A, B, C> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Selector3<A, B, C>>,
        cVector: (IdentitySubscriber.(A, B, C) -> Unit)
    ): Disposable {
        val modelA = this
        val result = PatchProxy.proxy(
            arrayOf<Any?>(modelA, prop1, prop2, prop3, config, cVector),
            this@MainReuseMusicStickerScene,
            changeQuickRedirect,
            false,
            178947
        )
        if (result.isSupported) {
            return result.result as Disposable
        }
        return with(jediDefaults) { modelA.selectSubscribe(prop1, prop2, prop3, config, cVector) }
    }

    override fun <S : ViewState, A, B, C, D> JediViewModel<S>.selectSubscribe(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<QuadSelector<A, B, C, D>>,
        step: (IdentitySubscriber.(A, B, C, D) -> Unit)
    ): Disposable {
        val modelA = this
        val result = PatchProxy.proxy(
            arrayOf<Any?>(modelA, prop1, prop2, prop3, prop4, config, step),
            this@MainReuseMusicStickerScene,
            changeQuickRedirect,
            false,
            178973
        )
        if (result.isSupported) {
            return result.result as Disposable
        }
        return with(jediDefaults) { modelA.selectSubscribe(prop1, prop2, prop3, prop4, config, step) }
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> mapState(
        model: VM1,
        mapFunction: (S1) -> R
    ): R {
        val result = PatchProxy.proxy(arrayOf<Any?>(model, mapFunction), this, changeQuickRedirect, false, 178966)
        if (result.isSupported) {
            return result.result as R
        }
        return super<BaseJediView>.mapState(model, mapFunction)
    }

    /**
     * Must return a view whose layoutParams are FrameLayout.LayoutParams; applyBottomMargin
     * fetches it on each call.
     */
    abstract fun getBottomView(): View

    /**
     * Called after reuseParams has been replaced by the data from addDataEvent.
     */
    abstract fun onReuseChanged()

    /**
     * Margin in pixels used when not compact; baseMargin is added on top while expanded.
     */
    abstract fun getDefaultOffset(): Int

    /**
     * Margin in pixels used when compact; baseMargin is added on top while expanded.
     */
    abstract fun getCompactOffset(): Int

    /**
     * Read once in e() to attach the reuse click listener.
     */
    abstract fun getMusicButton(): View

    override fun <S : ViewState, A> JediViewModel<S>.selectNonNullSubscribe(
        prop: KProperty1<S, A?>,
        subscribeConfig: SubscribeConfig<ConfigResult<A?>>,
        loadData: BaseJediView.(A) -> Unit
    ) {
        val model = this
        if (PatchProxy.proxy(
                arrayOf<Any?>(model, prop, subscribeConfig, loadData),
                this@MainReuseMusicStickerScene,
                changeQuickRedirect,
                false,
                178954
            ).isSupported
        ) {
            return
        }
        // Unlike the subscribe overloads, this returns nothing, so no Disposable reaches the
        // caller.
        with(jediDefaults) { model.selectNonNullSubscribe(prop, subscribeConfig, loadData) }
    }

    override fun <S : ViewState, A> JediViewModel<S>.subscribeEvent(
        prop: KProperty1<S, Event<A>?>,
        subscribeConfig: SubscribeConfig<ConfigResult<Event<A>>>,
        onEvent: BaseJediView.(A) -> Unit
    ) {
        val model = this
        if (PatchProxy.proxy(
                arrayOf<Any?>(model, prop, subscribeConfig, onEvent),
                this@MainReuseMusicStickerScene,
                changeQuickRedirect,
                false,
                178956
            ).isSupported
        ) {
            return
        }
        // Delegates the single-shot Event property to the default handler with this scene's
        // lifecycle.
        with(jediDefaults) { model.subscribeEvent(prop, subscribeConfig, onEvent) }
    }

    override fun <S : ViewState, A> JediViewModel<S>.subscribeMultiEvent(
        prop: KProperty1<S, MultiEvent<A>?>,
        subscribeConfig: SubscribeConfig<ConfigResult<MultiEvent<A>>>,
        onEvent: BaseJediView.(A) -> Unit
    ) {
        val model = this
        if (PatchProxy.proxy(
                arrayOf<Any?>(model, prop, subscribeConfig, onEvent),
                this@MainReuseMusicStickerScene,
                changeQuickRedirect,
                false,
                178952
            ).isSupported
        ) {
            return
        }
        // Same as subscribeEvent, but for a MultiEvent property.
        with(jediDefaults) { model.subscribeMultiEvent(prop, subscribeConfig, onEvent) }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            178955
        )
        if (result.isSupported) {
            return result.result as LifecycleOwner
        }
        // Falls back to the BaseJediView default, which the jediDefaults lifecycle does not
        // change.
        return super<BaseJediView>.getLifecycleOwner()
    }

    /**
     * Order matters: the view model must be assigned before any listener or subscription that uses
     * it is registered.
     */
    override fun e(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 178957).isSupported) {
            return
        }
        super.e(savedInstanceState)
        // The view model is obtained with the hosting activity as owner, not this scene; the cast
        // fails if the activity is not a FragmentActivity.
        mainReuseViewModel = JediViewModelProviders.of(activity as FragmentActivity)
            .get(MainReuseViewModel::class.java)

        // reuse music button
        getMusicButton().setOnClickListener {
            // ClickAgent.onClick is reported before the reuse request is sent.
            ClickAgent.onClick(it)
            mainReuseViewModel.reuseMusic()
        }

        mainReuseViewModel.subscribeEvent(
            MainReuseViewState::changeSpeedLayoutShowEvent
        ) {
            // A hidden speed layout counts as speed 1.0. Example: shown at 2.0 gives isCompact
            // true; shown at 1.5 is also true, since the check is inclusive; hidden at 2.0 becomes
            // 1.0 and gives false.
            val speed = if (it.isShown) it.speed else 1.0F
            isCompact = speed >= 1.5F
            computeBottomMargin()
            applyBottomMargin()
        }

        mainReuseViewModel.subscribeEvent(MainReuseViewState::relayoutBottomMargin) {
            // Reapplies the stored bottomMargin without recomputing it.
            applyBottomMargin()
        }

        mainReuseViewModel.subscribeEvent(MainReuseViewState::addDataEvent) { reuse ->
            reuseParams = reuse
            // The subclass hook runs only after reuseParams holds the new value.
            onReuseChanged()
        }

        // Observed with this scene as lifecycle owner; each change recomputes and applies the
        // margin, so the result reflects both the visibility and the last speed.
        visibleData?.observe(this,
            object : Observer<Boolean> {
                override fun onChanged(visible: Boolean) {
                    if (PatchProxy.proxy(arrayOf<Any?>(visible), this, changeQuickRedirect, false, 178944).isSupported) {
                        return
                    }
                    isExpanded = visible
                    computeBottomMargin()
                    applyBottomMargin()
                }
            }
        )
    }

    override fun getJediSubscriber(): IdentitySubscriber {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            178948
        )
        if (result.isSupported) {
            return result.result as IdentitySubscriber
        }
        // Like getLifecycleOwner, this falls back to the BaseJediView default when no patch result
        // is supported.
        return super<BaseJediView>.getJediSubscriber()
    }

    override fun isAttached(): Boolean {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            178972
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Same fallback to the interface default as getJediSubscriber.
        return super<BaseJediView>.isAttached()
    }

    companion object {

        // Robust hot-patch redirect, set at runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
