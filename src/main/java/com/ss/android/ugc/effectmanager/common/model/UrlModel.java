/*
 * Holds a remote file's uri and its url list, and carries both across a Parcel. The parcel
 * constructor must read in the same order writeToParcel writes: the uri first, then the list.
 */
package com.ss.android.ugc.effectmanager.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A remote file of the effect platform: its uri and the mirror urls it can be fetched from.
 */
public class UrlModel implements Parcelable {
    private String uri;
    private List<String> urlList = new ArrayList<>();

    public UrlModel() {
    }

    protected UrlModel(Parcel in) {
        uri = in.readString();
        // A list written as null reads back as null, not as an empty list.
        urlList = in.createStringArrayList();
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Returns the stored list itself, so changes through it change this model.
     */
    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeStringList(urlList);
    }

    public static final Creator<UrlModel> CREATOR = new Creator<UrlModel>() {
        @Override
        public UrlModel createFromParcel(Parcel in) {
            return new UrlModel(in);
        }

        @Override
        public UrlModel[] newArray(int size) {
            return new UrlModel[size];
        }
    };
}
