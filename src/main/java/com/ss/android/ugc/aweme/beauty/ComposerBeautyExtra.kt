package com.ss.android.ugc.aweme.beauty

/**
 * A beauty effect's extra JSON (EffectBeautyLoader parses it with Gson): which kind of resource the
 * effect is ("1" skin and sharpen, "2" eyes and face, "3" lipstick and blush), the gender it is
 * for, and each of its items' default and maximum strength (absent when the effect gives none).
 */
class ComposerBeautyExtra {
    var resourceType: String? = null
    var gender: Int = 0
    var skinDefault: Float? = null
    var skinMax: Float? = null
    var sharpDefault: Float? = null
    var sharpMax: Float? = null
    var eyeDefault: Float? = null
    var eyeMax: Float? = null
    var faceDefault: Float? = null
    var faceMax: Float? = null
    var lipstickDefault: Float? = null
    var lipstickMax: Float? = null
    var blushDefault: Float? = null
    var blushMax: Float? = null
}
