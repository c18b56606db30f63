/*
 * Holds one effect-platform effect as plain fields and passes it between components as a
 * Parcelable. The parcel constructor and writeToParcel must handle the same 25 values in the same
 * order. Nested UrlModel values and child Effects go through their own parcel code. CREATOR reads
 * through EffectCreator, which can hand the work to a proxy hook first. equals and hashCode use
 * effectId alone, so sets and maps ignore every other field.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;

import java.util.ArrayList;
import java.util.List;
import android.os.Parcelable.Creator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * An effect (sticker, filter, font, text style ...) as the effect platform describes it: its ids,
 * names, icon, the package to download and where it is unpacked, its tags and its child effects.
 * Two effects are the same effect when their effect ids are.
 */
public class Effect implements Parcelable {
    /**
     * Also used to read childEffects, so nested children are rebuilt through the same creator at
     * each level.
     */
    public static final Creator<Effect> CREATOR = new EffectCreator();
    private String id;
    private String effectId;
    private String resourceId;
    private String name;
    private String hint;
    private UrlModel iconUrl;
    private UrlModel fileUrl;
    private UrlModel hintIcon;
    private String zipPath;
    private String unzipPath;
    private String parentId;
    /**
     * Each list starts empty, but the parcel constructor replaces each with whatever was written,
     * which can be null.
     */
    private List<String> children = new ArrayList<>();
    private List<Effect> childEffects = new ArrayList<>();
    private String extra;
    private String sdkExtra;
    private String adRawData;
    private List<String> tags = new ArrayList<>();
    private String tagsUpdatedAt;
    private int effectType;
    private String recId;
    private List<String> music = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private List<String> requirements = new ArrayList<>();
    private String designerId;
    private int source;

    public Effect() {
    }

    /**
     * Any added field must be read here at the same position writeToParcel writes it. A shift
     * would load each later value into the wrong field.
     */
    protected Effect(Parcel in) {
        id = in.readString();
        effectId = in.readString();
        resourceId = in.readString();
        name = in.readString();
        hint = in.readString();
        // The UrlModel class loader lets the parcel find UrlModel.CREATOR. A null written by
        // writeParcelable reads back as null.
        iconUrl = in.readParcelable(UrlModel.class.getClassLoader());
        fileUrl = in.readParcelable(UrlModel.class.getClassLoader());
        hintIcon = in.readParcelable(UrlModel.class.getClassLoader());
        zipPath = in.readString();
        unzipPath = in.readString();
        parentId = in.readString();
        children = in.createStringArrayList();
        // Reads a list written by writeTypedList, rebuilding each child with CREATOR.
        childEffects = in.createTypedArrayList(CREATOR);
        extra = in.readString();
        sdkExtra = in.readString();
        adRawData = in.readString();
        tags = in.createStringArrayList();
        tagsUpdatedAt = in.readString();
        effectType = in.readInt();
        recId = in.readString();
        music = in.createStringArrayList();
        types = in.createStringArrayList();
        requirements = in.createStringArrayList();
        designerId = in.readString();
        source = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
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

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public UrlModel getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(UrlModel iconUrl) {
        this.iconUrl = iconUrl;
    }

    public UrlModel getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(UrlModel fileUrl) {
        this.fileUrl = fileUrl;
    }

    public UrlModel getHintIcon() {
        return hintIcon;
    }

    public void setHintIcon(UrlModel hintIcon) {
        this.hintIcon = hintIcon;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public List<String> getChildren() {
        return children;
    }

    public void setChildren(List<String> children) {
        this.children = children;
    }

    /**
     * Returns the stored list itself, so adding to it changes this effect's children in place.
     */
    public List<Effect> getChildEffects() {
        return childEffects;
    }

    public void setChildEffects(List<Effect> childEffects) {
        this.childEffects = childEffects;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSdkExtra() {
        return sdkExtra;
    }

    public void setSdkExtra(String sdkExtra) {
        this.sdkExtra = sdkExtra;
    }

    public String getAdRawData() {
        return adRawData;
    }

    public void setAdRawData(String adRawData) {
        this.adRawData = adRawData;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTagsUpdatedAt() {
        return tagsUpdatedAt;
    }

    public void setTagsUpdatedAt(String tagsUpdatedAt) {
        this.tagsUpdatedAt = tagsUpdatedAt;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public List<String> getMusic() {
        return music;
    }

    public void setMusic(List<String> music) {
        this.music = music;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<String> getRequirements() {
        return requirements;
    }

    public void setRequirements(List<String> requirements) {
        this.requirements = requirements;
    }

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(effectId);
        dest.writeString(resourceId);
        dest.writeString(name);
        dest.writeString(hint);
        // writeParcelable records the class name before the data, which lets the constructor's
        // readParcelable rebuild the right type.
        dest.writeParcelable(iconUrl, flags);
        dest.writeParcelable(fileUrl, flags);
        dest.writeParcelable(hintIcon, flags);
        dest.writeString(zipPath);
        dest.writeString(unzipPath);
        dest.writeString(parentId);
        dest.writeStringList(children);
        dest.writeTypedList(childEffects);
        dest.writeString(extra);
        dest.writeString(sdkExtra);
        dest.writeString(adRawData);
        dest.writeStringList(tags);
        dest.writeString(tagsUpdatedAt);
        dest.writeInt(effectType);
        dest.writeString(recId);
        dest.writeStringList(music);
        dest.writeStringList(types);
        dest.writeStringList(requirements);
        dest.writeString(designerId);
        dest.writeInt(source);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Effect)) return false;
        // Only effectId is compared. TextUtils.equals treats two nulls as equal, so two effects
        // that both lack an effectId count as the same.
        return TextUtils.equals(effectId, ((Effect) o).effectId);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal effectIds give equal hashes, and a null effectId hashes to 0. If
        // effectId changes while the effect is in a hash set or map, the entry stays under its old
        // hash.
        return effectId != null ? effectId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Shows only effectId and name, which keeps log lines short.
        return "Effect{effectId='" + effectId + "', name='" + name + "'}";
    }

    /**
     * Parcelable creator for Effect.
     */
    static final class EffectCreator implements Creator<Effect> {
        /**
         * A static hook, null unless assigned elsewhere. createFromParcel copies it to a local
         * first so the proxy call uses a single value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        EffectCreator() {
        }

        @Override
        public final Effect createFromParcel(Parcel parcel) {
            ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
            // When the proxy reports isSupported, its result replaces the body. Otherwise the Effect is
            // rebuilt from the parcel.
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{parcel}, this, localChangeQuickRedirect, false, 204148);
            if (localPatchProxyResult.isSupported){
                return (Effect)localPatchProxyResult.result;
            } else{
                // Goes through the protected parcel constructor, which reads fields in the
                // writeToParcel order.
                return new Effect(parcel);
            }
        }

        @Override
        public final Effect[] newArray(int size) {
            // Returns a null-filled array of the given size.
            return new Effect[size];
        }
    }
}
