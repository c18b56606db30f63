/*
 * Holds a start and end time as two floats, filled from JSON by Gson and passed between components
 * as a Parcelable. The Parcel constructor and writeToParcel must agree on order, start then end.
 * EditMusicStruct embeds this type and reads it back with this class's loader. Nothing checks that
 * start comes before end.
 */
package com.ss.android.ugc.aweme.changemusic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MusicTimeStruct implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor unless the PatchProxy hook returns its own
     * result.
     */
    public static final Creator<MusicTimeStruct> CREATOR = new Creator<MusicTimeStruct>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final MusicTimeStruct createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 61533);
            if (proxy.isSupported) {
                return (MusicTimeStruct) proxy.result;
            }
            return new MusicTimeStruct(parcel);
        }

        @Override
        public final MusicTimeStruct[] newArray(int size) {
            return new MusicTimeStruct[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declaration order has no effect on the Parcel layout, which puts startTime first.
     */
    @SerializedName("end_time")
    private float endTime;
    @SerializedName("start_time")
    private float startTime;

    public int describeContents() {
        return 0;
    }

    public float getEndTime() {
        return this.endTime;
    }

    public float getStartTime() {
        return this.startTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public MusicTimeStruct(float startTime, float endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Two floats are read in write order, start then end; reading them reversed would swap the
     * range.
     */
    public MusicTimeStruct(Parcel parcel) {
        this.startTime = parcel.readFloat();
        this.endTime = parcel.readFloat();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 61534).isSupported) {
            return;
        }
        parcel.writeFloat(this.startTime);
        parcel.writeFloat(this.endTime);
    }
}
