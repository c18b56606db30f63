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

    /** The effect's extra (a JSON object), empty when there is none or it does not parse. */
    private org.json.JSONObject extra() {
        try {
            return new org.json.JSONObject(effect != null && effect.getExtra() != null ? effect.getExtra() : "{}");
        } catch (org.json.JSONException e) {
            return new org.json.JSONObject();
        }
    }

    /** Whether the template mixes photos and videos ("is_mixed_template" in its extra). */
    public boolean isMixedTemplate() {
        return extra().optBoolean("is_mixed_template");
    }

    /** Whether the chosen videos keep their own sound ("enable_origin_audio"). */
    public boolean getEnableOriginAudio() {
        return extra().optBoolean("enable_origin_audio");
    }

    /** Whether the template makes a video from photos ("is_pic_video_mode"). */
    public boolean isPicVideoMode() {
        return extra().optBoolean("is_pic_video_mode");
    }

    /** The MV's type ("mv_type", 0 without). */
    public int getMvType() {
        return extra().optInt("mv_type");
    }

    /** The toast shown once the MV is saved by itself ("mv_auto_save_toast"), or null. */
    public String getMvAutoSaveToast() {
        String toast = extra().optString("mv_auto_save_toast", "");
        return toast.isEmpty() ? null : toast;
    }

    /** The algorithms whose photo results are saved to the album ("algorithms_to_save"), or null. */
    public List<String> getAlgorithmsToSave() {
        org.json.JSONArray names = extra().optJSONArray("algorithms_to_save");
        if (names == null) {
            return null;
        }
        List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < names.length(); i++) {
            list.add(names.optString(i));
        }
        return list;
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
