/*
 * Builds an IEffectPlatform by getting a factory from EffectPlatformFactory, giving an
 * EffectPlatformBuilder only a context, and passing that builder to the factory. The inner
 * supplier defers creation behind a no-argument function and always uses the wrapped activity's
 * application as the context.
 */
package com.bytedance.android.xferrari.effect.impl

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.effectplatform.IEffectPlatform
import com.ss.android.ugc.aweme.effectplatforn.EffectPlatformFactory
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder
import com.ss.android.ugc.aweme.services.effectplatform.IEffectPlatformFactory

class EffectPlatformProvider(private val activity: Activity) {
  companion object EffectPlatformHolder{
    fun create(context: Context, handlerSupplier: ((Any?) -> Any?)?=null): IEffectPlatform {
      // The cast is unchecked, so a returned object that is not an IEffectPlatformFactory throws
      // ClassCastException here.
      val factory = EffectPlatformFactory.createIEffectPlatformFactorybyMonsterPlugin(false) as IEffectPlatformFactory
      val builder = EffectPlatformBuilder().apply {
        setContext( context)
      }
      return factory.create(builder)
    }
  }

  inner class ApplicationEffectPlatformSupplier : () -> IEffectPlatform{
    override fun invoke(): IEffectPlatform {
      return EffectPlatformHolder.create(activity.application)
    }
  }
}
