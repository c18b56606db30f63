/*
 * Hosts an EditPreviewStickerScene inside a FrameLayout inflated from layout_custom_sticker_root,
 * and acts as a BaseJediView for it. View creation runs from a(inflater, ...) into b, which
 * inflates the layout. After super.a(view, ...), the editPreviewScene getter fires the lazy, which
 * builds the child scene from the constructor arguments, passes it to a under
 * custom_sticker_container, and then hands it to d. Every other override asks PatchProxy first
 * under its own id. If the proxy does not claim the call, the override falls back to
 * BaseJediView's default, through super or, for member extensions, through jediDefaults, which
 * shares this scene's lifecycle.
 */
package com.ss.android.ugc.aweme.infoSticker.customsticker.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.ConfigResult
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.MultiEvent
import com.bytedance.jedi.arch.PairSelector
import com.bytedance.jedi.arch.QuadSelector
import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.arch.StateStore
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.ViewState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.scene.ActivityContextGroupScene
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * The four String? arguments are not stored as properties: only the editPreviewSceneLazy
 * initializer captures them, and it passes them unchanged to EditPreviewStickerScene.
 */
class CustomStickerRootScene(
    @JvmField val mediaModel: MediaModel,
    @JvmField val effect: Effect?,
    shootWay: String?,
    contentSource: String?,
    contentType: String?,
    creationId: String?
) :
    ActivityContextGroupScene(),
    BaseJediView {

    companion object {
        @JvmField
        var patchRedirect:ChangeQuickRedirect?=null

    }

    /**
     * The Jedi view defaults, bound to this scene's lifecycle: the member-extension overrides below
     * hand on to them (an override of a member extension cannot call its super).
     */
    private val jediDefaults = object : BaseJediView {
        // Only getLifecycle is overridden, so every other member of this object is BaseJediView's
        // default, reading this scene's lifecycle.
        override fun getLifecycle() = this@CustomStickerRootScene.lifecycle
    }

    // Created on first access and added to the scene container at the same time
    private val editPreviewSceneLazy = lazy {

        // A patched result bypasses the a(R.id.custom_sticker_container, ...) call below, so that scene is never passed
        // to a. Whatever is returned first stays cached by lazy for this scene's lifetime.
        val patchOpt3= PatchProxy.proxy(emptyArray<Any>(),this,patchRedirect,false,127376)

        if (patchOpt3.isSupported){

            patchOpt3.result as EditPreviewStickerScene
        }else{

            // also returns the scene itself, so the lazy caches the same instance that a received.
            EditPreviewStickerScene(
                    mediaModel,
                    effect,
                    shootWay,
                    contentSource,
                    contentType,
                    creationId
            ).also { a(R.id.custom_sticker_container, it, "EditPreviewStickerScene") }
        }

    }

    /**
     * Two ids guard this value: 127384 on every read, and 127376 only on the first read, inside
     * the lazy. A result supplied under 127384 bypasses the lazy and is never cached.
     */
    val editPreviewScene: EditPreviewStickerScene
        get() {
            val patchOpt3= PatchProxy.proxy(emptyArray<Any>(),this,CustomStickerRootScene.patchRedirect,false,127384)

            if (patchOpt3.isSupported){

                return patchOpt3.result as EditPreviewStickerScene
            }else{

                return editPreviewSceneLazy.value
            }
        }

    /**
     * This overload of a has no proxy check of its own and simply delegates to b, so only b's id
     * 127388 can replace the inflated view.
     */
    override fun a(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return b(inflater, container, savedInstanceState)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState> getState(jediViewModel1: VM1): S1 {

        // Every override follows this shape. A patch claiming this method's own id replaces the
        // body; otherwise the call goes unchanged to BaseJediView's default for this scene.
        // Each method has its own id, so a patch targets exactly one of them.
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(jediViewModel1),this,CustomStickerRootScene.patchRedirect,false,127399)

        if (patchOpt3.isSupported){

            return patchOpt3.result as S1
        }else{

            return super<BaseJediView>.getState(jediViewModel1)

        }
    }

    override fun <S : ViewState> JediViewModel<S>.subscribe(config: SubscribeConfig<S>, subscriber: (IdentitySubscriber.(S)->Unit)): Disposable {
        // The receiver view model is saved in model because inside the with(jediDefaults) block
        // below, this refers to jediDefaults instead.
        val model = this
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,config,subscriber),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127394)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{
            // Inside with(jediDefaults), model.subscribe resolves to jediDefaults' member
            // extension rather than this override, so the call reaches the default without
            // recursing.
            return with(jediDefaults) { model.subscribe(config, subscriber) }
        }

    }

    /**
     * The selectSubscribe overloads differ only in how many properties they select (one to four)
     * and in their selector and sideEffect types. Each passes the receiver, its properties, config
     * and sideEffect to the proxy in declaration order.
     */
    override fun <S : ViewState, A> JediViewModel<S>.selectSubscribe(property1: KProperty1<S, A>, config: SubscribeConfig<ConfigResult<A>>, sideEffect: (IdentitySubscriber.(A)->Unit)): Disposable {
        val model1 = this
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model1,property1,config,sideEffect),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127391)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{
            return with(jediDefaults) { model1.selectSubscribe(property1, config, sideEffect) }
        }
    }

    /**
     * Four-property form: the config carries a QuadSelector, and sideEffect takes all four
     * selected values.
     */
    override fun <S : ViewState, A, B, C, D> JediViewModel<S>.selectSubscribe(property1: KProperty1<S, A>, property2: KProperty1<S, B>, property3: KProperty1<S, C>, property4: KProperty1<S, D>, config: SubscribeConfig<QuadSelector<A, B, C, D>>, sideEffect: (IdentitySubscriber.(A, B, C, D)->Unit)): Disposable {
        val model1 = this
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model1,property1,property2,property3,property4,config,sideEffect),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127404)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{
            return with(jediDefaults) { model1.selectSubscribe(property1, property2, property3, property4, config, sideEffect) }
        }

    }


    override fun <S : ViewState, A, B> JediViewModel<S>.selectSubscribe(property1: KProperty1<S, A>, property2: KProperty1<S, B>, config: SubscribeConfig<PairSelector<A, B>>, sideEffect: (IdentitySubscriber.(A, B)->Unit)): Disposable {
        val model1 = this
        val partPatchOpt3=PatchProxy.proxy(arrayOf<Any>(model1,property1,property2,config,sideEffect),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127390)

        if(partPatchOpt3.isSupported){

            return partPatchOpt3.result as Disposable
        }else{

            return with(jediDefaults) { model1.selectSubscribe(property1, property2, config, sideEffect) }

        }
    }


    override fun <S : ViewState, A, B, C> JediViewModel<S>.selectSubscribe(property1: KProperty1<S, A>, property2: KProperty1<S, B>, property3: KProperty1<S, C>, config: SubscribeConfig<Selector3<A, B, C>>, sideEffect: (IdentitySubscriber.(A, B, C)->Unit)): Disposable {
        val model1 = this
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model1,property1,property2,property3,config,sideEffect),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127378)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{

            return with(jediDefaults) { model1.selectSubscribe(property1, property2, property3, config, sideEffect) }
        }


    }

    override fun <S : ViewState, T> JediViewModel<S>.asyncSubscribe(property1: KProperty1<S, Async<T>>, config: SubscribeConfig<ConfigResult<Async<T>>>, onFail: (IdentitySubscriber.(Throwable)->Unit)?, onUninitialized: (IdentitySubscriber.()->Unit)?, onComplete: (IdentitySubscriber.(T)->Unit)?): Disposable {
        val model1 = this

        // arrayOf<Any?> is needed because any of the three callbacks may be null. They reach the
        // default unchanged, nulls included.
        val patchOpt3= PatchProxy.proxy(arrayOf<Any?>(model1,property1,config,onFail,onUninitialized,onComplete),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127401)

        if (patchOpt3.isSupported){
            return patchOpt3.result as Disposable
        }else{
            return with(jediDefaults) { model1.asyncSubscribe(property1, config, onFail, onUninitialized, onComplete) }

        }
    }

    /**
     * On the default path the caller gets back exactly what function computes from viewModel1's
     * state.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> mapState(viewModel1: VM1, function: (S1)->R): R {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(viewModel1,function),this,CustomStickerRootScene.patchRedirect,false,127398)

        if (patchOpt3.isSupported){

            return patchOpt3.result as R
        }else{

            return super<BaseJediView>.mapState(viewModel1, function)
        }
    }

    override fun a(view: View, savedInstanceState: Bundle?) {
        // A supported result skips both super.a and d, so this call neither creates the child
        // scene nor passes it to d.
        if(PatchProxy.proxy(arrayOf<Any?>(view,savedInstanceState),this,CustomStickerRootScene.patchRedirect,false,127395).isSupported){
            return
        }
        // super.a runs first. Reading editPreviewScene then triggers the lazy on first access, so
        // a has already received the scene with R.id.custom_sticker_container before d gets it.
        super.a(view, savedInstanceState)
        d(editPreviewScene)
    }

    override fun b(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any?>(inflater,container,savedInstanceState),this,CustomStickerRootScene.patchRedirect,false,127388)

        if (patchOpt3.isSupported){

            return patchOpt3.result as ViewGroup
        }else{
            // attachToRoot is false, so the inflated root comes back unattached. The cast throws
            // ClassCastException if the root of layout layout_custom_sticker_root is not a FrameLayout.
            return inflater.inflate(R.layout.layout_custom_sticker_root, container, false) as FrameLayout
        }
    }



    override fun <S : ViewState, A> JediViewModel<S>.selectNonNullSubscribe(prop1: KProperty1<S, A?>, config: SubscribeConfig<ConfigResult<A?>>, sideEffect: (BaseJediView.(A)->Unit)) {
        val model = this
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,prop1,config,sideEffect),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127386)

        // These subscriptions return Unit, so when the proxy claims the call the empty branch
        // leaves the work entirely to it, and no default subscription is made.
        if (patchOpt3.isSupported){


        }else{
            with(jediDefaults) { model.selectNonNullSubscribe(prop1, config, sideEffect) }

        }
    }


    /**
     * prop1 selects a nullable Event<A>, while sideEffect receives a bare A, so the unwrapping
     * happens inside BaseJediView's default.
     */
    override fun <S : ViewState, A> JediViewModel<S>.subscribeEvent(prop1: KProperty1<S, Event<A>?>, config: SubscribeConfig<ConfigResult<Event<A>>>, sideEffect: (BaseJediView.(A)->Unit)) {
        val model = this
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,prop1,config,sideEffect),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127389)

        if (patchOpt3.isSupported){


        }else{
            with(jediDefaults) { model.subscribeEvent(prop1, config, sideEffect) }

        }
    }

    /**
     * Same shape as subscribeEvent, but for a MultiEvent property, with the supported branch left
     * empty.
     */
    override fun <S : ViewState, A> JediViewModel<S>.subscribeMultiEvent(prop1: KProperty1<S, MultiEvent<A>?>, config: SubscribeConfig<ConfigResult<MultiEvent<A>>>, sideEffect: (BaseJediView.(A)->Unit)) {
        val model = this
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,prop1,config,sideEffect),this@CustomStickerRootScene,CustomStickerRootScene.patchRedirect,false,127383)

        if (patchOpt3.isSupported){
        }else{
            with(jediDefaults) { model.subscribeMultiEvent(prop1, config, sideEffect) }

        }
    }


    /**
     * The remaining no-argument methods pass an empty array to the proxy. Since they are not
     * member extensions, they reach BaseJediView's defaults directly through super.
     */
    override fun getStore(): com.bytedance.jedi.arch.Scope {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127381)

        if (patchOpt3.isSupported){

            return patchOpt3.result as com.bytedance.jedi.arch.Scope
        }else{
            return super<BaseJediView>.getStore()
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127387)

        if (patchOpt3.isSupported){

            return patchOpt3.result as LifecycleOwner
        }else{
            return super<BaseJediView>.getLifecycleOwner()
        }
    }

    override fun getJediSubscriber(): IdentitySubscriber {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127379)
        if (patchOpt3.isSupported){
            return patchOpt3.result as IdentitySubscriber
        }else{
            return super<BaseJediView>.getJediSubscriber()

        }
    }

    override fun getStateStore(): StateStore<IdentitySubscriber> {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127402)

        if (patchOpt3.isSupported){

            return patchOpt3.result as StateStore<IdentitySubscriber>
        }else{
            return super<BaseJediView>.getStateStore()

        }



    }

    /**
     * Last of the proxied overrides. Its id 127403, like every id in this class, is unique within
     * the range 127376 to 127404, so a redirect aimed at it affects no other method.
     */
    override fun isAttached(): Boolean {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127403)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Boolean
        }else{

            return super<BaseJediView>.isAttached()
        }


    }
}
