package com.ss.android.ugc.aweme.player.ab.abs.prender;

/**
 * The experiment "player_prerender_prev_enable": 1 prerenders the page above while the user drags
 * back to it.
 */
public final class PlayerAbPrerenderPrevEnableExp {
}
