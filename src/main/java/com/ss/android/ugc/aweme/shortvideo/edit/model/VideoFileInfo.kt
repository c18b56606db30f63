/*
 * Holds a video's width, height, duration, frame rate and bitrate, travels through parcels or Java
 * serialization, and formats width and height as a resolution string. writeToParcel and
 * ParcelCreator share the order int, int, long, int, int. equals and hashCode run directly with no
 * patch hook. writeToParcel, toString, creation from a parcel and resolution first let the hook in
 * changeQuickRedirect answer.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

/**
 * bitrate defaults to 0 when omitted, but it is still always written to and read from the parcel.
 */
data class VideoFileInfo(val width: Int, val height: Int, val duration: Long, val fps: Int, val bitrate: Int = 0) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 176097).isSupported) {
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeLong(duration)
            parcel.writeInt(fps)
            parcel.writeInt(bitrate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Compares all five fields, including bitrate, so two infos that differ only in bitrate
        // are unequal.
        if (this === other) return true
        if (other !is VideoFileInfo) return false
        return width == other.width && height == other.height && duration == other.duration && fps == other.fps && bitrate == other.bitrate
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        // Long.hashCode folds the high and low 32 bits of duration together, so large durations
        // still change the hash.
        result = 31 * result + duration.hashCode()
        result = 31 * result + fps
        result = 31 * result + bitrate
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 176095)
        return if (result.isSupported) {
            result.result as String
        } else "VideoFileInfo(width=$width, height=$height, duration=$duration, fps=$fps, bitrate=$bitrate)"
    }

    // Creator keeps its own patch hook, separate from the outer class
    class ParcelCreator : Parcelable.Creator<VideoFileInfo> {
        override fun createFromParcel(parcel: Parcel): VideoFileInfo {

            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 176092)
            return if (result.isSupported) {
                result.result as VideoFileInfo
            } else VideoFileInfo(parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoFileInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<VideoFileInfo> = ParcelCreator()
    }

    val resolution: String
        get() {
            // Without a hook the result is width, an asterisk, then height; for example, 1080 and
            // 1920 give 1080*1920.
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 176096)
            return if (result.isSupported) {
                result.result as String
            } else "$width*$height"
        }
}
