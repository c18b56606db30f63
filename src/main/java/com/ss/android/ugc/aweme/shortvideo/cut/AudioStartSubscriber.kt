/*
 * Wraps one blocking VEUtils lookup as an RxJava source: on subscription it finds where the audio
 * segment starts within the source file, emits that single value, then completes.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.vesdk.VEUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class AudioStartSubscriber(private val job: SegmentJob,
                                    private val sourcePath: String,
                                    private val startOffset: Int,
                                    private val audioPath: String,
                                    private val offset: Int,
                                    private val limit: Int
) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        // Checked before the lookup, so a disposed subscription never reaches the VEUtils call.
        if (emitter.isDisposed) { emitter.onError(IllegalStateException("The job is disposed.")); return }
        val start = VEUtils.findAudioSegmentStartTimeInOrigin(sourcePath, startOffset, audioPath, offset, limit)
        emitter.onNext(start)
        emitter.onComplete()
    }
}
