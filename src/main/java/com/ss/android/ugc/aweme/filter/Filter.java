/*
 * A filter is a plain model whose fields are set one by one through setters. Two filters count as
 * the same filter when their ids match, and the names, paths and tags are ignored for that. The
 * filter crosses a Parcel field by field: writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.ss.android.ugc.aweme.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter the camera and the editor can apply: its id (built-in filters have negative ids), the
 * effect-platform resource it comes from, its names, its tags and the files it is made of (the
 * folder it is unpacked in, the filter image and the thumbnail).
 */
public class Filter implements Parcelable {
    private int id;
    private String resourceId;
    private String name;
    private String enName;
    private String filterFolder;
    private String filterFilePath;
    private String thumbnailPath;
    private String extra;
    /**
     * Starts as an empty list, so a new filter has tags before any setter runs. The Parcel
     * constructor and setTags replace the list as a whole.
     */
    private List<String> tags = new ArrayList<>();

    public Filter() {
    }

    /**
     * The reads must match writeToParcel step for step. If one field is added or moved on only one
     * side, every later field is read from the wrong slot.
     */
    protected Filter(Parcel in) {
        id = in.readInt();
        resourceId = in.readString();
        name = in.readString();
        enName = in.readString();
        filterFolder = in.readString();
        filterFilePath = in.readString();
        thumbnailPath = in.readString();
        extra = in.readString();
        tags = in.createStringArrayList();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getFilterFolder() {
        return filterFolder;
    }

    public void setFilterFolder(String filterFolder) {
        this.filterFolder = filterFolder;
    }

    public String getFilterFilePath() {
        return filterFilePath;
    }

    public void setFilterFilePath(String filterFilePath) {
        this.filterFilePath = filterFilePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id decides equality. For example, a filter with id 5 named "A" equals a filter
        // with id 5 named "B".
        if (this == o) return true;
        if (!(o instanceof Filter)) return false;
        return id == ((Filter) o).id;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, which keeps it in step with equals, so hash sets and maps
        // treat filters with the same id as one.
        return id;
    }

    @Override
    public String toString() {
        // Shows only the id and the two names, which is enough to tell filters apart in logs.
        return "Filter{id=" + id + ", name='" + name + "', enName='" + enName + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the one the Parcel constructor reads back; tags go last, as a string
        // list.
        dest.writeInt(id);
        dest.writeString(resourceId);
        dest.writeString(name);
        dest.writeString(enName);
        dest.writeString(filterFolder);
        dest.writeString(filterFilePath);
        dest.writeString(thumbnailPath);
        dest.writeString(extra);
        dest.writeStringList(tags);
    }

    /**
     * Parcelable needs this field. createFromParcel hands the Parcel to the protected constructor,
     * and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
