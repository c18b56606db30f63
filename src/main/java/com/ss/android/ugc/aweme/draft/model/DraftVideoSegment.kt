/*
 * One recorded clip of a draft's preview: its size, trim points, length, speed, rotation, and the
 * paths of its video, audio, reversed and temporary files. It is read and written both as JSON
 * through Gson and as an Android Parcel. writeToParcel and DraftVideoSegmentCreator must keep the
 * same field order, which is also the constructor's parameter order. equals, hashCode, toString,
 * writeToParcel and createFromParcel each first defer to PatchProxy when it reports isSupported.
 */
package com.ss.android.ugc.aweme.draft.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * The Gson keys, including the one for rotate, must stay exactly as written, or Gson stops
 * matching them in JSON saved earlier.
 */
@Deprecated("Try to use EditVideoSegment instead")
class DraftVideoSegment(
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("height")
    var height: Int = 0,
    @SerializedName("start")
    var start: Int = 0,
    @SerializedName("end")
    var end: Int = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("speed")
    var speed: Float = 1.0f,
    @SerializedName("roatete")
    var rotate: Int = 0,
    @SerializedName("video_path")
    var videoPath: String = "",
    @SerializedName("audio_path")
    var audioPath: String? = null,
    @SerializedName("reverse_path")
    var reversePath: String? = null,
    @SerializedName("temp_path")
    var tempVideoPath: String? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 90902) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // speed uses compareTo, so NaN matches NaN while 0.0f and -0.0f differ. This agrees with
        // floatToIntBits in hashCode.
        return if (this === other) {
            true
        } else (other is DraftVideoSegment) && (width == other.width) && (height == other.height) && (start == other.start) && (end == other.end) && (duration == other.duration) && (speed.compareTo(
            other.speed
        ) == 0) && (rotate == other.rotate) && (videoPath == other.videoPath) && (audioPath == other.audioPath) && (reversePath == other.reversePath) && (tempVideoPath == other.tempVideoPath)
    }

    override fun hashCode(): Int {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90901) as PatchProxyResult
        return if (proxy.isSupported) {
            proxy.result as Int
        } else (((((((((width * 31 + height) * 31 + start) * 31 + end) * 31 + duration) * 31 + java.lang.Float.floatToIntBits(
            speed
        )) * 31 + rotate) * 31 + videoPath.hashCode()) * 31 + (audioPath?.hashCode() ?: 0)) * 31 + (reversePath?.hashCode() ?: 0)) * 31 + (tempVideoPath?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 90904) as PatchProxyResult
        if (proxy.isSupported) {
            return proxy.result as String
        }
        val sb = StringBuilder()
        sb.append("DraftVideoSegment(width=")
        sb.append(width)
        sb.append(", height=")
        sb.append(height)
        sb.append(", start=")
        sb.append(start)
        sb.append(", end=")
        sb.append(end)
        sb.append(", duration=")
        sb.append(duration)
        sb.append(", speed=")
        sb.append(speed)
        sb.append(", rotate=")
        sb.append(rotate)
        sb.append(", videoPath=")
        sb.append(videoPath)
        sb.append(", audioPath=")
        sb.append(audioPath)
        sb.append(", reversePath=")
        sb.append(reversePath)
        sb.append(", tempVideoPath=")
        sb.append(tempVideoPath)
        sb.append(')')
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf(parcel, Integer.valueOf(flags)),
                this,
                patchRedirect,
                false,
                90905
            ).isSupported
        ) {
            return
        }
        // The order is five ints, the speed float, the rotation int, then four strings.
        // createFromParcel reads in exactly this order, so a new field must be added in both
        // places at the same position. writeString can carry null, so the nullable paths go
        // through it unchanged.
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeInt(duration)
        parcel.writeFloat(speed)
        parcel.writeInt(rotate)
        parcel.writeString(videoPath)
        parcel.writeString(audioPath)
        parcel.writeString(reversePath)
        parcel.writeString(tempVideoPath)
    }

    /**
     * Rebuilds segments from a Parcel for the CREATOR field below.
     */
    class DraftVideoSegmentCreator :
        Parcelable.Creator<DraftVideoSegment> {
        override fun createFromParcel(parcel: Parcel): DraftVideoSegment {
            val proxy =
                PatchProxy.proxy(
                    arrayOf(parcel),
                    this,
                    patchRedirect,
                    false,
                    90898
                ) as PatchProxyResult
            if (proxy.isSupported) {
                return proxy.result as DraftVideoSegment
            }
            // Kotlin evaluates the arguments left to right, so each read lands in the matching
            // constructor slot. A null video path read back becomes "" because videoPath is
            // non-null; the other three paths keep null.
            return DraftVideoSegment(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readInt(), parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Builds the typed array the platform asks for, with every slot null.
         */
        override fun newArray(i: Int): Array<DraftVideoSegment?> {
            return arrayOfNulls(i)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraftVideoSegment> =
            DraftVideoSegmentCreator()
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
