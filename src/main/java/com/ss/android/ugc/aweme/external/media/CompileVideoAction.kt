/*
 * Compiles an IM video from compileParam when invoked, passing the result to onSuccess and any
 * error to onFail.
 */
package com.ss.android.ugc.aweme.external.media

import com.ss.android.ugc.aweme.services.external.ability.IAVProcessService
import com.ss.android.ugc.aweme.services.video.ImVideoCompileService
import io.reactivex.schedulers.Schedulers

class CompileVideoAction(
    private val compileParam: IAVProcessService.CompileParam,
    private val onSuccess: (IAVProcessService.CompileResult) -> Unit,
    private val onFail: (Throwable) -> Unit
) : () -> Unit {
    /**
     * The chain has subscribeOn(io) but no observeOn, so onSuccess and onFail run on the emitting
     * thread rather than on the caller's thread.
     */
    override fun invoke() {
        ImVideoCompileService.getInstance().compileImVideo(compileParam)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onSuccess(it) },
                { onFail(it) }
            )
    }
}
