/*
 * Turns a CoverGenerator's cover extraction between startTime and endTime into an Rx stream of
 * (timestamp, bitmap) pairs that completes after frameCount frames. The cold Observable built in
 * init does nothing until observeBitmaps first subscribes it into a ReplaySubject. That single
 * subscription starts extraction once, and the subject replays every frame to each later observer.
 * Each method first asks PatchProxy whether a patch handles the call and, if so, returns its
 * result instead.
 */
package com.ss.android.ugc.aweme.shortvideo.widget

import android.graphics.Bitmap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cover.CoverGenerator
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.atomic.AtomicInteger

class CoverFrameStream(
    coverGenerator: CoverGenerator,
    val startTime: Int,
    endTime: Int,
    val frameCount: Int) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val coverGenerator: CoverGenerator

    private val bitmapObservable: Observable<Pair<Int, Bitmap?>>

    /**
     * Unbounded replay buffer: it keeps every emitted pair, so an observer that arrives after
     * extraction still receives all frames.
     */
    private val bitmapSubject: ReplaySubject<Pair<Int, Bitmap?>> = ReplaySubject.create()

    private var subscribed = false

    init {
        this.coverGenerator = coverGenerator
        this.bitmapObservable =
                Observable.create(object : ObservableOnSubscribe<Pair<Int, Bitmap?>> {
                    override fun subscribe(emitter: ObservableEmitter<Pair<Int, Bitmap?>>) {
                        if (PatchProxy.proxy(arrayOf<Any?>(emitter), this, patchRedirect, false, 183648).isSupported) {
                            return
                        }
                        // A new counter for each subscription; onCover increments it to decide
                        // when the stream ends.
                        val count = AtomicInteger()
                        coverGenerator.extractCovers(startTime, endTime,
                            object : CoverGenerator.CoverCallback {
                            override fun onCover(timeStamp: Int, bitmap: Bitmap?) {
                                if (PatchProxy.proxy(arrayOf<Any?>(timeStamp, bitmap), this, patchRedirect, false, 183647).isSupported) {
                                    return
                                }
                                emitter.onNext(Pair(timeStamp, bitmap))
                                // Completion needs exactly frameCount callbacks: with frameCount
                                // 5, the fifth onCover emits its pair and then completes, while
                                // fewer callbacks leave the stream open.
                                if (count.incrementAndGet() == frameCount) {
                                    emitter.onComplete()
                                }
                            }
                        })
                    }
                })
    }

    // Subscribes the source only once; later observers get the frames replayed.
    fun observeBitmaps() : Observable<Pair<Int, Bitmap?>> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 183649)
        if (result.isSupported) {
            return result.result as Observable<Pair<Int, Bitmap?>>
        }
        if (!subscribed) {
            bitmapObservable.subscribe(bitmapSubject)
            subscribed = true
        }
        return bitmapSubject
    }
}
