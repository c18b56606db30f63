package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

/**
 * The failed detail request of [CutSameManager.startCutSame]: no template, code -1003 (our
 * number, beside the -1004 of an empty answer and the -1005 of a template without urls).
 */
class ErrorHandler(private val function: (com.ss.android.ugc.aweme.tools.cutsamemv.data.UlikeInfo?, Int) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        function(null, -1003)
    }
}
