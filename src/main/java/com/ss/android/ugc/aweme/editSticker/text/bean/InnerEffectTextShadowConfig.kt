/*
 * Describes a text shadow by radius, x and y offset and color, and carries it across a Parcel as
 * three floats followed by an int. ShadowConfigCreator reads the four values back in the order
 * writeToParcel wrote them. genInstance returns a scaled copy and leaves the receiver unchanged.
 * As in the layout config, each method first hands its call to PatchProxy and returns the proxy's
 * result when the call is reported as supported.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * The defaults give a shadow with zero radius and zero offsets in Color.GRAY.
 */
data class InnerEffectTextShadowConfig(val radius : Float = 0f, val offsetX : Float = 0f, val offsetY : Float = 0f, val color: Int = Color.GRAY) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the read order in createFromParcel, so changing one without the other
     * shifts every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 91776).isSupported) {
            return
        }
        parcel.writeFloat(this.radius)
        parcel.writeFloat(this.offsetX)
        parcel.writeFloat(this.offsetY)
        parcel.writeInt(this.color)
    }

    /**
     * Multiplies the radius and both offsets by scale and keeps the color. For example, scale 2 on
     * radius 3 and offsets (1, -2) gives radius 6 and offsets (2, -4), and a scale of 0 collapses
     * the shadow to radius 0 at offset (0, 0).
     */
    fun genInstance(scale : Float) : InnerEffectTextShadowConfig {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(scale), this, changeQuickRedirect, false, 91775)
        if (result.isSupported) {
            return result.result as InnerEffectTextShadowConfig
        } else {
            return InnerEffectTextShadowConfig(this.radius * scale, this.offsetX * scale, this.offsetY * scale, this.color)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<InnerEffectTextShadowConfig> = ShadowConfigCreator()
        // Hot-patch hook; when set, patched implementations replace the method bodies
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val array = arrayOf(other)
        val result: PatchProxyResult = PatchProxy.proxy(array, this, changeQuickRedirect, false, 91772)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this !== other) {
            // All three floats use Float.compare, which counts NaN as equal to NaN and keeps 0f
            // and -0f apart, consistent with floatToIntBits in hashCode.
            if (other is InnerEffectTextShadowConfig && (java.lang.Float.compare(this.radius, other.radius) == 0) && (java.lang.Float.compare(this.offsetX, other.offsetX) == 0) && (java.lang.Float.compare(this.offsetY, other.offsetY) == 0) && this.color == other.color)
                return true
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val array = arrayOf<Any>()
        val result: PatchProxyResult = PatchProxy.proxy(array, this, changeQuickRedirect, false, 91771)
        return if (result.isSupported) {
            result.result as Int
        } else {
            // Starts from the radius bits and folds in each offset and then the color with
            // multiplier 31, over the same four fields that equals checks.
            var result = java.lang.Float.floatToIntBits(this.radius)
            result = result * 31 + java.lang.Float.floatToIntBits(this.offsetX)
            result = result * 31 + java.lang.Float.floatToIntBits(this.offsetY)
            result = result * 31 + this.color
            result
        }
    }

    override fun toString(): String {
        val array = arrayOf<Any>()
        val result: PatchProxyResult = PatchProxy.proxy(array, this, changeQuickRedirect, false, 91774)
        return if (result.isSupported) {
            result.result as String
        } else StringBuilder().append("InnerEffectTextShadowConfig(radius=").append(this.radius).append(", offsetX=").append(this.offsetX).append(", offsetY=").append(this.offsetY).append(", color=").append(this.color).append(")").toString()
    }

    class ShadowConfigCreator : Parcelable.Creator<InnerEffectTextShadowConfig> {
        override fun createFromParcel(parcel: Parcel): InnerEffectTextShadowConfig {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, creatorRedirect, false, 91770)
            if (result.isSupported) {
                return result.result as InnerEffectTextShadowConfig
            } else {
                // Kotlin evaluates these arguments left to right, so the three float reads fill
                // radius, offsetX and offsetY in order, and the int read fills color last.
                return InnerEffectTextShadowConfig(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt())
            }
        }

        override fun newArray(size: Int): Array<InnerEffectTextShadowConfig?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }
}
