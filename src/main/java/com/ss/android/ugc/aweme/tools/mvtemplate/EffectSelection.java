package com.ss.android.ugc.aweme.tools.mvtemplate;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

/**
 * The MV template the user picked: its effect (the template's resources) and the URL prefixes its
 * files are fetched from. The MV's id is its effect's id.
 */
public class EffectSelection {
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

    public String getMvId() {
        return effect != null ? effect.getEffectId() : null;
    }
}
