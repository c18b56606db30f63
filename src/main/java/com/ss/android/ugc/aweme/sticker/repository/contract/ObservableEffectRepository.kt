/*
 * Extends the effect repository with an RxJava Observable that emits lists of EffectFilter
 * objects.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.aweme.sticker.repository.filter.EffectFilter
import io.reactivex.Observable

/**
 * 可被观察的贴纸存储接口
 */
interface ObservableEffectRepository : EffectRepository {

    fun observeEffects(): Observable<List<EffectFilter>>
}
