package com.ss.android.ugc.gamora.editor.sticker.vote

import com.bytedance.als.ComponentApi

/**
 * The vote sticker component's api, as the sticker layer looks it up (VoteComponentProvider); its
 * component (EditVoteStickerComponent) waits with the vote sticker scene.
 */
interface StickerVoteComponent : ComponentApi
