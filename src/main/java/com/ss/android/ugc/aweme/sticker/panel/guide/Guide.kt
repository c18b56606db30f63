package com.ss.android.ugc.aweme.sticker.panel.guide

/**
 * How to use a sticker, as a resolver finds it for an effect; EmptyGuide when there is none.
 */
abstract class Guide {
    class EmptyGuide : Guide()
}
