package com.ss.android.ugc.aweme.tools.mvtemplate;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * The MV template the user picked: its effect (the template's resources) and the URL prefixes its
 * files are fetched from. The MV's id is its effect's id. Pages hand it on as "key_select_mv_data".
 */
public class EffectSelection implements Parcelable {
    public static final Creator<EffectSelection> CREATOR = new Creator<EffectSelection>() {
        @Override
        public EffectSelection createFromParcel(Parcel in) {
            EffectSelection selection = new EffectSelection();
            selection.effect = in.readParcelable(Effect.class.getClassLoader());
            selection.urlPrefixList = in.createStringArrayList();
            return selection;
        }

        @Override
        public EffectSelection[] newArray(int size) {
            return new EffectSelection[size];
        }
    };

    private Effect effect;
    private List<String> urlPrefixList;

    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public List<String> getUrlPrefixList() {
        return urlPrefixList;
    }

    public void setUrlPrefixList(List<String> urlPrefixList) {
        this.urlPrefixList = urlPrefixList;
    }

    /** The MV's name (its effect's), or null without an effect. */
    public String getName() {
        return effect != null ? effect.getName() : null;
    }

    /** Where the MV's downloaded effect was unpacked, or null before it is. */
    public String getEffectFileUnzipPath() {
        return effect != null ? effect.getUnzipPath() : null;
    }

    /** The MV theme's id: its effect's id. */
    public String getMvThemeId() {
        return getMvId();
    }

    /** The ids of the music the MV's effect comes with. */
    public List<String> getMusicIds() {
        return effect != null ? effect.getMusic() : null;
    }

    public String getMvId() {
        return effect != null ? effect.getEffectId() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(effect, flags);
        dest.writeStringList(urlPrefixList);
    }
}
