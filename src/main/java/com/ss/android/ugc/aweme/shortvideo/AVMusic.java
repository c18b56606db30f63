package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A piece of music as the tools use it: its ids, names, play url, lyric url and durations (ms for
 * duration and presenterDuration, as recorded against it), with the priority it was picked at.
 */
public class AVMusic implements Serializable {
    private long id;
    private String mid;
    private String musicId;
    private String name;
    private String musicName;
    private String singer;
    private UrlModel playUrl;
    private String lrcUrl;
    private int duration;
    private int presenterDuration;
    /** Longest the shoot to this music may last, in ms; 0 when the music sets no limit. */
    private int shootDuration;
    private int musicPriority;
    private boolean commerceMusic;
    /** The cover picture's url, medium size. */
    private String picMedium;
    /** Whether the editor adds this music's lyric sticker by itself. */
    private boolean dmvAutoShow;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public UrlModel getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(UrlModel playUrl) {
        this.playUrl = playUrl;
    }

    public String getLrcUrl() {
        return lrcUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getShootDuration() {
        return shootDuration;
    }

    public void setShootDuration(int shootDuration) {
        this.shootDuration = shootDuration;
    }

    public int getPresenterDuration() {
        return presenterDuration;
    }

    public void setPresenterDuration(int presenterDuration) {
        this.presenterDuration = presenterDuration;
    }

    public int getMusicPriority() {
        return musicPriority;
    }

    public void setMusicPriority(int musicPriority) {
        this.musicPriority = musicPriority;
    }

    public boolean isCommerceMusic() {
        return commerceMusic;
    }

    public void setCommerceMusic(boolean commerceMusic) {
        this.commerceMusic = commerceMusic;
    }

    public String getPicMedium() {
        return picMedium;
    }

    public void setPicMedium(String picMedium) {
        this.picMedium = picMedium;
    }

    public boolean getDmvAutoShow() {
        return dmvAutoShow;
    }

    public void setDmvAutoShow(boolean dmvAutoShow) {
        this.dmvAutoShow = dmvAutoShow;
    }
}
