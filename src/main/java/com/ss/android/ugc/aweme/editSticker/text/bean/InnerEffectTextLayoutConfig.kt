/*
 * Holds the layout settings of an inner effect text block and carries them across a Parcel.
 * writeToParcel flattens the fields in one fixed order, writing each nested text config and the
 * extra config through their own writeToParcel. LayoutConfigCreator reads them back in that same
 * order through the nested CREATOR fields. Every method first offers its call to PatchProxy with
 * its own id and returns the proxy's result when the proxy reports the call as supported; only
 * otherwise does the body below run. equals, hashCode and toString are written out by hand over
 * the same set of fields.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.ArrayList

/**
 * Immutable value with the layout type, orientation, rotation, four paddings, the text config
 * list, the extra config, size and margins. Every parameter has a default, so calling it with no
 * arguments gives a LINEAR layout with orientation 1 and an empty text list.
 */
data class InnerEffectTextLayoutConfig(
    val layoutType: LayoutType = LayoutType.LINEAR, val orientation: Int = 1,
    val rotation: Float = 0f,
    val paddingStart: Int = 0, val paddingEnd: Int = 0, val paddingTop: Int = 0, val paddingBottom: Int = 0,
    val textConfigs: List<InnerEffectTextConfig> = ArrayList<InnerEffectTextConfig>(), val extraConfig: InnerEffectExtraConfig = InnerEffectExtraConfig(),
    val width: Int = 0, val height: Int = 0, val leftMargin: Int = 0, val topMargin: Int = 0): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested configs get flags 0, not the caller's flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 91769).isSupported) {
            return
        }
        // The enum is stored by its name, so a parcel written before a LayoutType constant is
        // renamed fails in valueOf when it is read back.
        parcel.writeString(this.layoutType.name)
        parcel.writeInt(this.orientation)
        parcel.writeFloat(this.rotation)
        parcel.writeInt(this.paddingStart)
        parcel.writeInt(this.paddingEnd)
        parcel.writeInt(this.paddingTop)
        parcel.writeInt(this.paddingBottom)
        // The count comes first so the reader knows how many text config records to read before
        // the extra config starts.
        parcel.writeInt(this.textConfigs.size)
        for (element in this.textConfigs) {
            element.writeToParcel(parcel, 0)
        }
        this.extraConfig.writeToParcel(parcel, 0)
        parcel.writeInt(this.width)
        parcel.writeInt(this.height)
        parcel.writeInt(this.leftMargin)
        parcel.writeInt(this.topMargin)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<InnerEffectTextLayoutConfig> = LayoutConfigCreator()
        // Hot-patch hook; when set, patched implementations replace the method bodies
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val array = arrayOf(other)
        val result: PatchProxyResult = PatchProxy.proxy(array, this, changeQuickRedirect, false, 91767)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this !== other) {
            // Rotation is compared with Float.compare, so NaN equals NaN and 0f differs from -0f,
            // which matches floatToIntBits in hashCode.
            if (other is InnerEffectTextLayoutConfig && this.layoutType == other.layoutType && this.orientation == other.orientation && (java.lang.Float.compare(this.rotation, other.rotation) == 0) && this.paddingStart == other.paddingStart && this.paddingEnd == other.paddingEnd && this.paddingTop == other.paddingTop && this.paddingBottom == other.paddingBottom && this.textConfigs == other.textConfigs && this.extraConfig == other.extraConfig)
                return true
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val array = arrayOf<Any>()
        val result: PatchProxyResult = PatchProxy.proxy(array, this, changeQuickRedirect, false, 91765)
        return if (result.isSupported) {
            result.result as Int
        } else {
            // Mixes the same fields that equals compares, in the same order, with the usual 31
            // multiplier. Int overflow wraps silently, so the result can be negative.
            var result = this.layoutType.hashCode()
            result = result * 31 + this.orientation
            result = result * 31 + java.lang.Float.floatToIntBits(this.rotation)
            result = result * 31 + this.paddingStart
            result = result * 31 + this.paddingEnd
            result = result * 31 + this.paddingTop
            result = result * 31 + this.paddingBottom
            result = result * 31 + this.textConfigs.hashCode()
            result = result * 31 + this.extraConfig.hashCode()
            result
        }
    }

    override fun toString(): String {
        val array = arrayOf<Any>()
        val result: PatchProxyResult = PatchProxy.proxy(array, this, changeQuickRedirect, false, 91768)
        return if (result.isSupported) {
            result.result as String
        } else StringBuilder().append("InnerEffectTextLayoutConfig(layoutType=").append(this.layoutType).append(", orientation=").append(this.orientation).append(", rotation=").append(this.rotation).append(", paddingStart=").append(this.paddingStart).append(", paddingEnd=").append(this.paddingEnd).append(", paddingTop=").append(this.paddingTop).append(", paddingBottom=").append(this.paddingBottom).append(", textConfigs=").append(this.textConfigs).append(", extraConfig=").append(this.extraConfig).append(")").toString()
    }

    /**
     * Rebuilds instances for the CREATOR field. It has its own redirect field, separate from the
     * outer class's changeQuickRedirect.
     */
    class LayoutConfigCreator : Parcelable.Creator<InnerEffectTextLayoutConfig> {
        override fun createFromParcel(parcel: Parcel): InnerEffectTextLayoutConfig {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, creatorRedirect, false, 91763)
            if (result.isSupported) {
                return result.result as InnerEffectTextLayoutConfig
            } else {
                // The reads must follow writeToParcel's order exactly: name, orientation,
                // rotation, four paddings, count, text configs, extra config, width, height,
                // leftMargin, topMargin. A null string here
                // throws before any field is read.
                val type = LayoutType.valueOf(parcel.readString()!!)
                val orientation = parcel.readInt()
                val rotation = parcel.readFloat()
                val paddingStart = parcel.readInt()
                val paddingEnd = parcel.readInt()
                val paddingTop = parcel.readInt()
                val paddingBottom = parcel.readInt()
                // A negative count makes the ArrayList constructor throw, and a count of zero
                // skips the loop and yields an empty list.
                var textConfigSize = parcel.readInt()
                val textConfig = ArrayList<InnerEffectTextConfig>(textConfigSize)
                while (textConfigSize != 0) {
                    textConfig.add(InnerEffectTextConfig.CREATOR.createFromParcel(parcel) as InnerEffectTextConfig)
                    textConfigSize--
                }
                // Kotlin evaluates arguments left to right, so the extra config is read before the
                // four ints. Those ints then land in width, height, leftMargin and topMargin in
                // the order they were written.
                return InnerEffectTextLayoutConfig(type, orientation, rotation, paddingStart, paddingEnd, paddingTop, paddingBottom, textConfig, InnerEffectExtraConfig.CREATOR.createFromParcel(parcel) as InnerEffectExtraConfig, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            }
        }

        /**
         * Used by Parcel when it reads arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<InnerEffectTextLayoutConfig?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }
}
