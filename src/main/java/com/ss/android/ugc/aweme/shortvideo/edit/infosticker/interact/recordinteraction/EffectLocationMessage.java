/*
 * Gson target for a type-28 location message; locations stays null when the JSON has no such
 * field.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.recordinteraction;

import java.util.List;

public class EffectLocationMessage {
    List<EffectLocation> locations;

    public List<EffectLocation> getLocations() {
        return this.locations;
    }

    public void setLocations(List<EffectLocation> locations) {
        this.locations = locations;
    }
}
