package com.ss.android.ugc.asve.recorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What one recorded segment left behind: its video file, its audio file and the camera it was shot
 * with. It can cross the recorder sandbox's binder.
 */
public final class RecordResult implements Parcelable {
    public final String mediaPath;
    public final String audioPath;
    public final int cameraId;

    public RecordResult(String mediaPath, String audioPath, int cameraId) {
        this.mediaPath = mediaPath;
        this.audioPath = audioPath;
        this.cameraId = cameraId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaPath);
        dest.writeString(audioPath);
        dest.writeInt(cameraId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordResult> CREATOR = new Creator<RecordResult>() {
        @Override
        public RecordResult createFromParcel(Parcel source) {
            return new RecordResult(source.readString(), source.readString(), source.readInt());
        }

        @Override
        public RecordResult[] newArray(int size) {
            return new RecordResult[size];
        }
    };
}
