package com.ss.android.ugc.aweme.property

/**
 * The record tools' feature settings: each property keeps its declared default until one is set
 * (no settings server here).
 */
class FeatureSettings {
    enum class Property(val defaultValue: Any) {
        /** How far the beauty's eye, smoothing and face-shape values reach (their maxima). */
        EyesMax(1.0f),
        SmoothMax(1.0f),
        ShapeMax(1.0f),
        GetEffectVersionFromLib(false),
        EnableVEHook(false)
    }

    private val values = HashMap<Property, Any>()

    fun getFloatValue(property: Property): Float = (values[property] ?: property.defaultValue) as Float

    fun isEnabled(property: Property): Boolean = (values[property] ?: property.defaultValue) as Boolean
}
