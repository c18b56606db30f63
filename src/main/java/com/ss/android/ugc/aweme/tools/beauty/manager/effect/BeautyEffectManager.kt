package com.ss.android.ugc.aweme.tools.beauty.manager.effect

/**
 * The beauty effects' manager that the host hands BeautyManager; nothing calls it
 * yet.
 */
interface BeautyEffectManager
