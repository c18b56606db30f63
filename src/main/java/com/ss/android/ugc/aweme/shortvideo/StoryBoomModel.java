/*
 * Carries a story boomerang between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same five fields in the same order, and CREATOR rebuilds each
 * instance through that constructor.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A story boomerang: the clip, its reversed copy, one pass's length (ms), how many times the
 * forward-and-back pair replays, and the whole length (ms).
 */
public class StoryBoomModel implements Parcelable {
    public String originVideoPath;
    public String reverseVideoPath;
    public int singleDuration;
    /**
     * Defaults to 2 only for models made with the no-argument constructor; a model read from a
     * parcel takes the written value instead.
     */
    public int replayTime = 2;
    public int totalDuration;

    public StoryBoomModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other mixes up values.
     */
    protected StoryBoomModel(Parcel in) {
        originVideoPath = in.readString();
        reverseVideoPath = in.readString();
        singleDuration = in.readInt();
        replayTime = in.readInt();
        totalDuration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originVideoPath);
        dest.writeString(reverseVideoPath);
        dest.writeInt(singleDuration);
        dest.writeInt(replayTime);
        dest.writeInt(totalDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoryBoomModel> CREATOR = new Creator<StoryBoomModel>() {
        @Override
        public StoryBoomModel createFromParcel(Parcel in) {
            return new StoryBoomModel(in);
        }

        @Override
        public StoryBoomModel[] newArray(int size) {
            return new StoryBoomModel[size];
        }
    };
}
