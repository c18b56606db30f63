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
import com.bytedance.jedi.arch.aa
import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ad
import com.bytedance.jedi.arch.ah
import com.bytedance.jedi.arch.ai
import com.bytedance.jedi.arch.aj
import com.bytedance.jedi.arch.ak
import com.bytedance.jedi.arch.c
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.arch.s
import com.bytedance.jedi.arch.z
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.scene.ActivityContextGroupScene
import io.reactivex.disposables.Disposable
import kotlin.reflect.KProperty1

/**
 * Constructor strings are plain parameters, not fields. Only the lazy initializer captures them,
 * so they reach EditPreviewStickerScene unchanged when it is first created.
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

    // Created on first access and added to the scene container at the same time
    private val editPreviewSceneLazy = lazy {

        // A patched result bypasses the a(R.id.ifo, ...) call below, so that scene is never passed
        // to a. Whatever is returned first stays cached by lazy for this scene's lifetime.
        val patchOpt3= PatchProxy.proxy(emptyArray<Any>(),this,patchRedirect,false,127376)

        if (patchOpt3.isSupported){

            patchOpt3.result as EditPreviewStickerScene
        }else{

            EditPreviewStickerScene(
                    mediaModel,
                    effect,
                    shootWay,
                    contentSource,
                    contentType,
                    creationId
            ).also { a(R.id.ifo, it, "EditPreviewStickerScene") }
        }

    }

    val editPreviewScene: EditPreviewStickerScene
        get() {
            // A patch here can return a different scene on every read without touching the lazy.
            // Otherwise every read shares the one cached instance.
            val patchOpt3= PatchProxy.proxy(emptyArray<Any>(),this,CustomStickerRootScene.patchRedirect,false,127384)

            if (patchOpt3.isSupported){

                return patchOpt3.result as EditPreviewStickerScene
            }else{

                return editPreviewSceneLazy.value
            }
        }

    override fun a(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return b(inflater, container, savedInstanceState)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ab> a(jediViewModel1: VM1): S1 {

        // Every override follows this shape. A patch claiming this method's own id replaces the
        // body; otherwise the call goes unchanged to BaseJediView.a with this as the first
        // argument. Each method has its own id, so a patch targets exactly one of them.
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(jediViewModel1),this,CustomStickerRootScene.patchRedirect,false,127399)

        if (patchOpt3.isSupported){

            // Unchecked cast: type arguments are erased, so a wrong patch result only fails where
            // the caller uses it.
            return patchOpt3.result as S1
        }else{

            return BaseJediView.a.a(this,jediViewModel1)

        }
    }

    override fun <S : ab> a(model: JediViewModel<S>, config: ad<S>, subscriber: ((IdentitySubscriber, S)->Unit)): Disposable {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,config,subscriber),this,CustomStickerRootScene.patchRedirect,false,127394)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{
            return BaseJediView.a.a(this,model,config,subscriber)
        }

    }

    override fun <S : ab, A> a(model1: JediViewModel<S>, property1: KProperty1<S, A>, config: ad<ah<A>>, sideEffect: ((IdentitySubscriber, A)->Unit)): Disposable {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model1,property1,config,sideEffect),this,CustomStickerRootScene.patchRedirect,false,127391)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{
            return BaseJediView.a.d(this,model1,property1,config,sideEffect)
        }
    }

    override fun <S : ab, A, B, C, D> a(model1: JediViewModel<S>, property1: KProperty1<S, A>, property2: KProperty1<S, B>, property3: KProperty1<S, C>, property4: KProperty1<S, D>, config: ad<ak<A, B, C, D>>, sideEffect: ((IdentitySubscriber, A, B, C, D)->Unit)): Disposable {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model1,property1,property2,property3,property4,config,sideEffect),this,CustomStickerRootScene.patchRedirect,false,127404)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{
            return BaseJediView.a.a(this,model1,property1,property2,property3,property4,config,sideEffect)
        }

    }


    override fun <S : ab, A, B> a(model1: JediViewModel<S>, property1: KProperty1<S, A>, property2: KProperty1<S, B>, config: ad<ai<A, B>>, sideEffect: ((IdentitySubscriber, A, B)->Unit)): Disposable {

        val partPatchOpt3=PatchProxy.proxy(arrayOf<Any>(model1,property1,property2,config,sideEffect),this,CustomStickerRootScene.patchRedirect,false,127390)

        if(partPatchOpt3.isSupported){

            return partPatchOpt3.result as Disposable
        }else{

            return BaseJediView.a.a(this,model1,property1,property2,config,sideEffect)

        }
    }


    override fun <S : ab, A, B, C> a(model1: JediViewModel<S>, property1: KProperty1<S, A>, property2: KProperty1<S, B>, property3: KProperty1<S, C>, config: ad<aj<A, B, C>>, sideEffect: ((IdentitySubscriber, A, B, C)->Unit)): Disposable {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model1,property1,property2,property3,config,sideEffect),this,CustomStickerRootScene.patchRedirect,false,127378)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Disposable
        }else{

            return BaseJediView.a.a(this,model1,property1,property2,property3,config,sideEffect)
        }


    }

    override fun <S : ab, T> a(model1: JediViewModel<S>, property1: KProperty1<S, com.bytedance.jedi.arch.a<out T>>, config: ad<ah<com.bytedance.jedi.arch.a<T>>>, onFail: ((IdentitySubscriber, Throwable)->Unit)?, onUninitialized: ((IdentitySubscriber)->Unit)?, onComplete: ((IdentitySubscriber, T)->Unit)?): Disposable {

        // arrayOf<Any?> is needed because the three callbacks may be null.
        val patchOpt3= PatchProxy.proxy(arrayOf<Any?>(model1,property1,config,onFail,onUninitialized,onComplete),this,CustomStickerRootScene.patchRedirect,false,127401)

        if (patchOpt3.isSupported){
            return patchOpt3.result as Disposable
        }else{
            return BaseJediView.a.a(this,model1,property1,config,onFail,onUninitialized,onComplete)

        }
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ab, R> a(viewModel1: VM1, function: (S1)->R): R {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(viewModel1,function),this,CustomStickerRootScene.patchRedirect,false,127398)

        if (patchOpt3.isSupported){

            return patchOpt3.result as R
        }else{

            return BaseJediView.a.a(this,viewModel1,function)
        }
    }

    override fun a(view: View, savedInstanceState: Bundle?) {
        // A patch replaces the whole method, skipping super.a as well as d.
        if(PatchProxy.proxy(arrayOf<Any?>(view,savedInstanceState),this,CustomStickerRootScene.patchRedirect,false,127395).isSupported){
            return
        }
        // super.a runs first. Reading editPreviewScene then triggers the lazy on first access, so
        // a has already received the scene with R.id.ifo before d gets it.
        super.a(view, savedInstanceState)
        d(editPreviewScene)
    }

    override fun b(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any?>(inflater,container,savedInstanceState),this,CustomStickerRootScene.patchRedirect,false,127388)

        if (patchOpt3.isSupported){

            return patchOpt3.result as ViewGroup
        }else{
            // attachToRoot is false, so the inflated root comes back unattached. The cast throws
            // ClassCastException if the root of layout ajr is not a FrameLayout.
            return inflater.inflate(R.layout.ajr, container, false) as FrameLayout
        }
    }



    override fun <S : ab, A> b(model: JediViewModel<S>, prop1: KProperty1<S, A>, config: ad<ah<A>>, sideEffect: ((BaseJediView, A)->Unit)) {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,prop1,config,sideEffect),this,CustomStickerRootScene.patchRedirect,false,127386)

        // In these Unit methods a patch that claims the id leaves the branch empty, so the default
        // call below is skipped entirely.
        if (patchOpt3.isSupported){


        }else{
            BaseJediView.a.a(this,model,prop1,config,sideEffect)

        }
    }


    override fun <S : ab, A> c(model: JediViewModel<S>, prop1: KProperty1<S, c<out A>>, config: ad<ah<c<A>>>, sideEffect: ((BaseJediView, A)->Unit)) {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,prop1,config,sideEffect),this,CustomStickerRootScene.patchRedirect,false,127389)

        if (patchOpt3.isSupported){


        }else{
            BaseJediView.a.b(this,model,prop1,config,sideEffect)

        }
    }

    override fun <S : ab, A> d(model: JediViewModel<S>, prop1: KProperty1<S, z<out A>>, config: ad<ah<z<A>>>, sideEffect: ((BaseJediView, A)->Unit)) {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(model,prop1,config,sideEffect),this,CustomStickerRootScene.patchRedirect,false,127383)

        if (patchOpt3.isSupported){
        }else{
            BaseJediView.a.c(this,model,prop1,config,sideEffect)

        }
    }


    override fun f(): s {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127381)

        if (patchOpt3.isSupported){

            return patchOpt3.result as s
        }else{
            return BaseJediView.a.b(this)
        }
    }

    override fun e(): LifecycleOwner {

        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127387)

        if (patchOpt3.isSupported){

            return patchOpt3.result as LifecycleOwner
        }else{
            return BaseJediView.a.a(this)
        }
    }

    override fun g(): f {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127379)
        if (patchOpt3.isSupported){
            // The patch result is cast to IdentitySubscriber, which is narrower than the declared
            // f, so a patch must return an IdentitySubscriber.
            return patchOpt3.result as IdentitySubscriber
        }else{
            return BaseJediView.a.c(this)

        }
    }

    override fun h(): aa<IdentitySubscriber> {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127402)

        if (patchOpt3.isSupported){

            return patchOpt3.result as aa<IdentitySubscriber>
        }else{
            return BaseJediView.a.d(this)

        }



    }

    override fun i(): Boolean {
        val patchOpt3= PatchProxy.proxy(arrayOf<Any>(),this,CustomStickerRootScene.patchRedirect,false,127403)

        if (patchOpt3.isSupported){

            return patchOpt3.result as Boolean
        }else{

            return BaseJediView.a.e(this)
        }


    }
}
