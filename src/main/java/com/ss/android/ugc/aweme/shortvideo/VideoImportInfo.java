/*
 * Carries one imported clip's values through a Parcel and gives each of its two builders its own
 * constructor, with defaults for the values that builder leaves out. writeToParcel and the Parcel
 * constructor use one fixed order of twelve values, and CREATOR rebuilds each instance through
 * that constructor.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One imported clip handed to the editor (the "extra_import_video_info_list" extra): its size,
 * files, rotation, full and kept duration, speed, reverse, volume and frame rate. The cut screen
 * builds it from a segment (eleven values), the cut-same export from the engine's file info (ten
 * values, in another order: rotation, bitrate, file, duration twice, no audio, no speed, frame rate).
 */
public class VideoImportInfo implements Parcelable {
    public int width;
    public int height;
    public String videoPath;
    public String audioPath;
    public long duration;
    public int rotation;
    public long cutDuration;
    /**
     * Speed and volume start at 1, so a clip whose constructor leaves them out keeps normal speed
     * and full volume.
     */
    public float speed = 1f;
    public boolean reverse;
    public float volume = 1f;
    public int frameRate;
    /**
     * Only the second constructor sets bitrate; a clip built with the first keeps 0.
     */
    public int bitrate;

    /**
     * A null boxed duration becomes 0, and bitrate stays 0; for example, a null duration with
     * cutDuration 5000 gives duration 0 and cutDuration 5000.
     */
    public VideoImportInfo(int width, int height, String videoPath, String audioPath, Long duration, int rotation,
                           long cutDuration, float speed, boolean reverse, float volume, int frameRate) {
        this.width = width;
        this.height = height;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.duration = duration == null ? 0 : duration;
        this.rotation = rotation;
        this.cutDuration = cutDuration;
        this.speed = speed;
        this.reverse = reverse;
        this.volume = volume;
        this.frameRate = frameRate;
    }

    /**
     * The int durations widen to long, reverse stays false and volume stays 1; a null speed
     * becomes 1, so a speed of null with duration 15000 gives speed 1f and duration 15000.
     */
    public VideoImportInfo(int width, int height, int rotation, int bitrate, String videoPath, int duration,
                           int cutDuration, String audioPath, Float speed, int frameRate) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.bitrate = bitrate;
        this.videoPath = videoPath;
        this.duration = duration;
        this.cutDuration = cutDuration;
        this.audioPath = audioPath;
        this.speed = speed == null ? 1f : speed;
        this.frameRate = frameRate;
    }

    protected VideoImportInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        videoPath = in.readString();
        audioPath = in.readString();
        duration = in.readLong();
        rotation = in.readInt();
        cutDuration = in.readLong();
        speed = in.readFloat();
        // The flag travels as an int, 1 for true and 0 for false, and any nonzero value reads back
        // as true.
        reverse = in.readInt() != 0;
        volume = in.readFloat();
        frameRate = in.readInt();
        // Bitrate comes last on both sides; a new field must be added at the same position in
        // writeToParcel.
        bitrate = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(videoPath);
        dest.writeString(audioPath);
        dest.writeLong(duration);
        dest.writeInt(rotation);
        dest.writeLong(cutDuration);
        dest.writeFloat(speed);
        dest.writeInt(reverse ? 1 : 0);
        dest.writeFloat(volume);
        dest.writeInt(frameRate);
        dest.writeInt(bitrate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoImportInfo> CREATOR = new Creator<VideoImportInfo>() {
        @Override
        public VideoImportInfo createFromParcel(Parcel in) {
            return new VideoImportInfo(in);
        }

        @Override
        public VideoImportInfo[] newArray(int size) {
            return new VideoImportInfo[size];
        }
    };
}
