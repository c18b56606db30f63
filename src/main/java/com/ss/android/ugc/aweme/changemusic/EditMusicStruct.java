/*
 * Holds one music choice for an edit, read from JSON by Gson through the snake_case keys and
 * passed between Android components as a Parcelable. CREATOR rebuilds an instance through the
 * Parcel constructor, which must read fields in exactly the order writeToParcel writes them. The
 * nested MusicTimeStruct travels as its own Parcelable. Both the Parcel read path and the write
 * path first offer the call to a PatchProxy hook.
 */
package com.ss.android.ugc.aweme.changemusic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EditMusicStruct implements Parcelable {
    /**
     * Parcelable factory: createFromParcel returns the hook's result when the hook handles the
     * call, and otherwise a new instance read by the Parcel constructor.
     */
    public static final Creator<EditMusicStruct> CREATOR = new Creator<EditMusicStruct>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final EditMusicStruct createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 61531);
            if (proxy.isSupported) {
                return (EditMusicStruct) proxy.result;
            }
            return new EditMusicStruct(parcel);
        }

        @Override
        public final EditMusicStruct[] newArray(int size) {
            return new EditMusicStruct[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("loop")
    private int loop;
    @SerializedName("music_id")
    private String musicId;
    @SerializedName("music_rec_type")
    private String musicRecType;
    @SerializedName("music_show_rank")
    private int musicShowRank;
    @SerializedName("times")
    private MusicTimeStruct times;
    @SerializedName("volume")
    private String volume;

    public int describeContents() {
        return 0;
    }

    public int getLoop() {
        return this.loop;
    }

    public String getMusicId() {
        return this.musicId;
    }

    public String getMusicRecType() {
        return this.musicRecType;
    }

    public int getMusicShowRank() {
        return this.musicShowRank;
    }

    public MusicTimeStruct getTimes() {
        return this.times;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setMusicRecType(String musicRecType) {
        this.musicRecType = musicRecType;
    }

    public void setMusicShowRank(int musicShowRank) {
        this.musicShowRank = musicShowRank;
    }

    public void setTimes(MusicTimeStruct times) {
        this.times = times;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public EditMusicStruct(String musicId, String volume, int loop, MusicTimeStruct times, String musicRecType, int musicShowRank) {
        this.musicId = musicId;
        this.volume = volume;
        this.loop = loop;
        this.times = times;
        this.musicRecType = musicRecType;
        this.musicShowRank = musicShowRank;
    }

    /**
     * Read order is musicId, volume, loop, times, musicRecType, musicShowRank, and it must match
     * writeToParcel; swapping two string reads would silently swap their values.
     */
    public EditMusicStruct(Parcel parcel) {
        this.musicId = parcel.readString();
        this.volume = parcel.readString();
        this.loop = parcel.readInt();
        // Uses MusicTimeStruct's class loader so the nested type can be resolved; a null times
        // written by writeParcelable comes back as null.
        this.times = (MusicTimeStruct) parcel.readParcelable(MusicTimeStruct.class.getClassLoader());
        this.musicRecType = parcel.readString();
        this.musicShowRank = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags int is boxed into the argument array; when the hook handles the call, nothing
        // is written.
        if (PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 61532).isSupported) {
            return;
        }
        parcel.writeString(this.musicId);
        parcel.writeString(this.volume);
        parcel.writeInt(this.loop);
        // Passes the caller's flags on to the nested MusicTimeStruct.
        parcel.writeParcelable(this.times, i);
        parcel.writeString(this.musicRecType);
        parcel.writeInt(this.musicShowRank);
    }
}
