/*
 * Parcelable sticker entry that pairs an Effect with a file path, an integer state and display
 * fields (locked, new, favorite, order). Static factories set state to 1 or 3 from local checks:
 * computeState asks EffectChecks through an EffectDataHost, while create looks at the effect's
 * unzip path and type. equals and hashCode depend only on effect. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.ss.android.ugc.aweme.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.repository.contract.helper.EffectChecks;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.effect.platform.EffectDataHost;
import com.ss.android.ugc.tools.utils.FileUtils;

public final class StickerItem implements Parcelable {
    public static final Parcelable.Creator<StickerItem> CREATOR;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is the only field used by equals and hashCode, so items that differ only in path, state
     * or flags compare equal.
     */
    public Effect effect;
    public boolean isFavorite;
    public boolean isLocked;
    public boolean isNew;
    public int order;
    public String path;
    public int state;

    public StickerItem() {
    }

    /**
     * Leaves the three flags false and order at 0.
     */
    public StickerItem(Effect effect2, String path2, int state2) {
        this.effect = effect2;
        this.path = path2;
        this.state = state2;
    }

    /**
     * Returns 3 when dataHost is null or EffectChecks does not report the effect downloaded, and 1
     * otherwise. For example, a null host gives 3 without EffectChecks being called.
     */
    private static int computeState(Effect effect2, EffectDataHost dataHost) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{effect2, dataHost}, null, changeQuickRedirect, true, 185084);
        if (result.isSupported) {
            return (int) result.result;
        }
        int state2 = 3;
        if (dataHost == null) {
            return 3;
        }
        if (EffectChecks.checkEffectDownloaded(dataHost, effect2)) {
            state2 = 1;
        }
        return state2;
    }

    /**
     * Changes target in place and returns the same instance, so callers may chain calls or ignore
     * the result.
     */
    public static StickerItem applyState(StickerItem target, EffectDataHost dataHost) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target, dataHost}, null, changeQuickRedirect, true, 185090);
        if (result.isSupported) {
            return (StickerItem) result.result;
        }
        target.state = computeState(target.effect, dataHost);
        return target;
    }

    public static StickerItem create(Effect effect2, String path2) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{effect2, path2}, null, changeQuickRedirect, true, 185087);
        if (result.isSupported) {
            return (StickerItem) result.result;
        }
        boolean isPreset = false;
        // A null effect keeps isPreset false and yields state 3.
        if (effect2 != null) {
            // Either condition gives state 1. An effect whose unzip path does not exist but whose
            // type is 2 still gets 1; type 0 with no unzip path gets 3.
            isPreset = FileUtils.exists(effect2.getUnzipPath()) || effect2.getEffectType() != 0;
        }
        return new StickerItem(effect2, path2, isPreset ? 1 : 3);
    }

    public static StickerItem createWithState(Effect effect2, String path2, EffectDataHost dataHost) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{effect2, path2, dataHost}, null, changeQuickRedirect, true, 185089);
        if (result.isSupported) {
            return (StickerItem) result.result;
        }
        // Uses the same state rule as applyState, but on a new item.
        return new StickerItem(effect2, path2, computeState(effect2, dataHost));
    }

    public static StickerItem createWithoutPath(Effect effect2, boolean preset) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{effect2, (byte) 1}, null, changeQuickRedirect, true, 185093);
        if (result.isSupported) {
            return (StickerItem) result.result;
        }
        // The path is null and the state is fixed at 1, with no download or file check.
        return new StickerItem(effect2, null, 1);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 185091);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two null effects are treated as equal.
        Effect other = ((StickerItem) obj).effect;
        return this.effect == null ? other == null : this.effect.equals(other);
    }

    @Override
    public final int hashCode() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 185085);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Only effect is hashed, which keeps this consistent with equals; a null effect gives 0.
        return this.effect != null ? this.effect.hashCode() : 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 185092).isSupported) {
            return;
        }
        // The field order here must match the Parcel constructor exactly; adding or reordering a
        // field on only one side misreads every field after it.
        dest.writeParcelable(this.effect, flags);
        dest.writeString(this.path);
        dest.writeInt(this.state);
        // Booleans are written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isLocked ? (byte) 1 : 0);
        dest.writeInt(this.order);
        dest.writeByte(this.isNew ? (byte) 1 : 0);
        dest.writeByte(this.isFavorite ? (byte) 1 : 0);
    }

    public StickerItem(Parcel in) {
        // Effect's class loader is passed so that the Parcelable Effect can be created while
        // unparcelling.
        this.effect = in.readParcelable(Effect.class.getClassLoader());
        this.path = in.readString();
        this.state = in.readInt();
        this.isLocked = in.readByte() != 0;
        this.order = in.readInt();
        this.isNew = in.readByte() != 0;
        this.isFavorite = in.readByte() != 0;
    }

    static {
        // Android uses CREATOR to rebuild a StickerItem from a Parcel; it delegates to the Parcel
        // constructor.
        CREATOR = new Parcelable.Creator<StickerItem>() {
            public ChangeQuickRedirect patchRedirect;

            @Override
            public final StickerItem createFromParcel(Parcel source) {
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 185083);
                if (result.isSupported) {
                    return (StickerItem) result.result;
                }
                return new StickerItem(source);
            }

            @Override
            public final StickerItem[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable arrays require.
                return new StickerItem[size];
            }
        };
    }
}
