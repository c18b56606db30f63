/*
 * Describes how effect text is laid out: layout type, orientation, rotation, four paddings and a
 * list of per-text configs, with JSON keys given for Gson. It is passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, followed by a count and then each nested
 * config. LayoutConfigCreator reads them back in exactly that order, so the two must be changed
 * together or later fields will be misread.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName

data class OuterEffectTextLayoutConfig(
        @SerializedName("layout_type")
        val layoutType: Int = LayoutType.LINEAR.type,
        @SerializedName("orientation")
        val orientation: Int = LinearLayout.VERTICAL,
        @SerializedName("rotation")
        val rotation: Float = 0f,
        @SerializedName("padding_start")
        val paddingStart: Int = 0,
        @SerializedName("padding_end")
        val paddingEnd: Int = 0,
        @SerializedName("padding_top")
        val paddingTop: Int = 0,
        @SerializedName("padding_bottom")
        val paddingBottom: Int = 0,
        @SerializedName("text_configs")
        val textConfigs: List<OuterEffectTextConfig> = arrayListOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layoutType)
        parcel.writeInt(orientation)
        parcel.writeFloat(rotation)
        parcel.writeInt(paddingStart)
        parcel.writeInt(paddingEnd)
        parcel.writeInt(paddingTop)
        parcel.writeInt(paddingBottom)
        // The size goes before the elements so the reader knows how many nested configs follow. An
        // empty list writes 0 and reads back as an empty list.
        parcel.writeInt(textConfigs.size)
        textConfigs.forEach {
            // Each nested config is written inline into the same parcel, directly after the
            // previous one.
            it.writeToParcel(parcel, 0)
        }
    }

    class LayoutConfigCreator : Parcelable.Creator<OuterEffectTextLayoutConfig> {

        override fun createFromParcel(parcel: Parcel): OuterEffectTextLayoutConfig {
            val layoutType = parcel.readInt()
            val orientation = parcel.readInt()
            val rotation = parcel.readFloat()
            val paddingStart = parcel.readInt()
            val paddingEnd = parcel.readInt()
            val paddingTop = parcel.readInt()
            val paddingBottom = parcel.readInt()
            // Reads the count written by writeToParcel. For example, a count of 2 makes the loop
            // below read two consecutive nested configs.
            val textConfigCount = parcel.readInt()
            val textConfigs = mutableListOf<OuterEffectTextConfig>()
            for (i in 0 until textConfigCount) {
                // Each nested config is read through that type's own CREATOR, in the order they
                // were written.
                textConfigs += OuterEffectTextConfig.CREATOR.createFromParcel(parcel)
            }
            return OuterEffectTextLayoutConfig(layoutType, orientation, rotation, paddingStart, paddingEnd, paddingTop,
                    paddingBottom, textConfigs)
        }

        override fun newArray(size: Int): Array<OuterEffectTextLayoutConfig?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OuterEffectTextLayoutConfig> = LayoutConfigCreator()

    }

}
