/*
 * Void consumer that does nothing with the value it gets, null included.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.core.util.Consumer

internal object NoopConsumer : Consumer<Void> {
    override fun accept(aVoid: Void?) = Unit
}
