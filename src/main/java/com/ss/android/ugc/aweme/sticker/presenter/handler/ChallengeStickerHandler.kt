/*
 * Resolves a challenge-linked Sticker for each handled effect by reading a challenge tag and
 * asking the injected fetchChallenge function for it asynchronously. Every session is handled, and
 * each new effect invalidates earlier outstanding fetches through requestId.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.Sticker
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.utils.CollectionUtils2

class ChallengeStickerHandler(
    private val fetchChallenge: (challenge: String, callback: (Sticker?) -> Unit) -> Unit
) : BaseStickerHandler() {
    var sticker: Sticker? = null
    /**
     * Bumped once per processed effect, and a callback only writes sticker if its captured id
     * still matches. Example: effects A then B get ids 1 and 2, so A's reply arriving late
     * compares 1 with 2 and is dropped.
     */
    private var requestId = 0

    override fun reset() {
    }

    override fun handle(result: StickerHandleResponse, session: StickerSession) {
        val effect = session.effect
        processEffect(effect)
    }

    override fun shouldHandle(session: StickerSession): Boolean {
        return true
    }

    /**
     * The previous sticker is cleared first, so an effect without a challenge tag leaves it null;
     * otherwise it is set when fetchChallenge invokes the callback for the latest effect.
     */
    private fun processEffect(effect: Effect) {
        sticker = null
        val id = ++requestId

        val challenge = findChallenge(effect) ?: return
        fetchChallenge(challenge) {
            if (id == requestId) {
                sticker = it
            }
        }
    }

    private fun findChallenge(effect: Effect): String? {
        val tags = effect.tags
        if (CollectionUtils2.isEmpty(tags)) {
            return null
        }
        // "challenge:" is 10 characters, so substring(10) keeps the rest: the tag "challenge:abc"
        // yields "abc", and only the first matching tag counts.
        return tags.firstOrNull { it.startsWith("challenge:") }?.substring(10)
    }
}
