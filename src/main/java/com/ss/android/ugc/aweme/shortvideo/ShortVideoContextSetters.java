/*
 * Adapts four kinds of objects (EditContext, BaseShortVideoContext, DraftMediaInfo and
 * PhotoContext) to the ExtraProvider and ExtraConsumer interfaces, so callers can read or write
 * seven string slots by StructKey without knowing the concrete type. Each factory first offers the
 * call to the PatchProxy hook. When the hook claims the call, the factory returns the hook's
 * object instead of building its own. Otherwise it returns an anonymous adapter that holds a
 * reference to the given object and switches on the key on every call to read or write the
 * matching field, so the adapter always sees the object's current values. Every getter factory,
 * and the draft and photo setter factories, return a shared no-op adapter for a null argument.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.draft.model.DraftMediaInfo;
import com.ss.android.ugc.aweme.photo.PhotoContext;
import com.ss.android.ugc.aweme.tools.transform.ExtraConsumer;
import com.ss.android.ugc.aweme.tools.transform.ExtraProvider;
import com.ss.android.ugc.aweme.tools.transform.StructKey;

public final class ShortVideoContextSetters {
    /**
     * Static hook consulted at the start of each factory method below. The anonymous adapters
     * carry their own per-instance patchRedirect fields for their accept and extract calls.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by every getter factory when the source is null. extract yields null for any key,
     * which is the same answer a real adapter gives for a key outside the seven it handles. It
     * keeps no state, so one instance can serve all callers.
     */
    private static final ExtraProvider EMPTY_GETTER = new ExtraProvider() {
        @Override
        public final String extract(StructKey key) {
            return null;
        }
    };
    /**
     * Shared no-op consumer that draftSetter and photoSetter return for a null target. Any value
     * passed to it is discarded.
     */
    private static final ExtraConsumer EMPTY_SETTER = new ExtraConsumer() {
        @Override
        public final void accept(StructKey key, String value) {}
    };

    /**
     * Writes go into editContext.businessData rather than onto editContext itself. That holder is
     * looked up on each accept call, not when the adapter is built.
     */
    public static ExtraConsumer editSetter(final EditContext editContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editContext}, null, patchRedirect, true, 170232);
        // The static hook sees the argument first. When isSupported is true, its result, cast to
        // ExtraConsumer, replaces the adapter built below. Every factory in this class opens with
        // the same check.
        if (result.isSupported) {
            return (ExtraConsumer) result.result;
        }
        return new ExtraConsumer() {
            public ChangeQuickRedirect patchRedirect;

            @Override
            public final void accept(StructKey key, String value) {
                // Each accept call passes through the adapter's own hook before the switch. A
                // claimed call returns without writing anything.
                if (PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 170218).isSupported) {
                    return;
                }
                // Switching on an enum reference throws NullPointerException for a null key before
                // any case runs. Example: accept(StructKey.POI, "p") sets businessData.poiData to
                // "p" and leaves the other six slots untouched. The value is stored as given, so
                // passing null clears a slot.
                switch (key) {
                    case MAIN_BUSINESS:
                        editContext.businessData.mainBusinessData = value;
                        return;
                    case SOCIAL:
                        editContext.businessData.socialData = value;
                        return;
                    case POI:
                        editContext.businessData.poiData = value;
                        return;
                    case COMMERCE:
                        editContext.businessData.commerceData = value;
                        return;
                    case UG:
                        editContext.businessData.ugData = value;
                        return;
                    case TECH:
                        editContext.businessData.techData = value;
                        return;
                    case GLOBAL:
                        editContext.businessData.globalData = value;
                        return;
                    // Keys outside the seven listed ones are ignored, and nothing is written.
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Mirrors editSetter key for key. A value stored through editSetter for the same EditContext
     * comes back from extract under the same key.
     */
    public static ExtraProvider editGetter(final EditContext editContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editContext}, null, patchRedirect, true, 170231);
        if (result.isSupported) {
            return (ExtraProvider) result.result;
        } else if (editContext == null) {
            return EMPTY_GETTER;
        } else {
            return new ExtraProvider() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public final String extract(StructKey key) {
                    // Per-call hook for extract. A claimed call returns the hook's result cast to
                    // String and skips the field read.
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 170220);
                    if (patchResult.isSupported) {
                        return (String) patchResult.result;
                    }
                    switch (key) {
                        case MAIN_BUSINESS:
                            return editContext.businessData.mainBusinessData;
                        case SOCIAL:
                            return editContext.businessData.socialData;
                        case POI:
                            return editContext.businessData.poiData;
                        case COMMERCE:
                            return editContext.businessData.commerceData;
                        case UG:
                            return editContext.businessData.ugData;
                        case TECH:
                            return editContext.businessData.techData;
                        case GLOBAL:
                            return editContext.businessData.globalData;
                        // Any other key reads as null, which cannot be told apart from an unset
                        // slot.
                        default:
                            return null;
                    }
                }
            };
        }
    }

    /**
     * Unlike the edit pair, this adapter writes straight onto the BaseShortVideoContext fields
     * rather than into a nested holder.
     */
    public static ExtraConsumer baseSetter(final BaseShortVideoContext baseShortVideoContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseShortVideoContext}, null, patchRedirect, true, 170228);
        if (result.isSupported) {
            return (ExtraConsumer) result.result;
        }
        return new ExtraConsumer() {
            public ChangeQuickRedirect patchRedirect;

            @Override
            public final void accept(StructKey key, String value) {
                if (PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 170222).isSupported) {
                    return;
                }
                switch (key) {
                    case MAIN_BUSINESS:
                        // MAIN_BUSINESS goes through setMainBusinessData, while the other six keys
                        // assign fields directly. Any logic inside that setter therefore applies
                        // to this key alone.
                        baseShortVideoContext.setMainBusinessData(value);
                        return;
                    case SOCIAL:
                        baseShortVideoContext.socialData = value;
                        return;
                    case POI:
                        baseShortVideoContext.poiData = value;
                        return;
                    case COMMERCE:
                        baseShortVideoContext.commerceData = value;
                        return;
                    case UG:
                        baseShortVideoContext.ugData = value;
                        return;
                    case TECH:
                        baseShortVideoContext.techData = value;
                        return;
                    case GLOBAL:
                        baseShortVideoContext.globalData = value;
                        return;
                    default:
                        return;
                }
            }
        };
    }

    public static ExtraProvider baseGetter(final BaseShortVideoContext baseShortVideoContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseShortVideoContext}, null, patchRedirect, true, 170233);
        if (result.isSupported) {
            return (ExtraProvider) result.result;
        } else if (baseShortVideoContext == null) {
            return EMPTY_GETTER;
        } else {
            return new ExtraProvider() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public final String extract(StructKey key) {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 170221);
                    if (patchResult.isSupported) {
                        return (String) patchResult.result;
                    }
                    switch (key) {
                        case MAIN_BUSINESS:
                            // Reads through getMainBusinessData, the accessor that matches the
                            // setter path baseSetter uses for this key. The six other keys read
                            // fields directly.
                            return baseShortVideoContext.getMainBusinessData();
                        case SOCIAL:
                            return baseShortVideoContext.socialData;
                        case POI:
                            return baseShortVideoContext.poiData;
                        case COMMERCE:
                            return baseShortVideoContext.commerceData;
                        case UG:
                            return baseShortVideoContext.ugData;
                        case TECH:
                            return baseShortVideoContext.techData;
                        case GLOBAL:
                            return baseShortVideoContext.globalData;
                        default:
                            return null;
                    }
                }
            };
        }
    }

    /**
     * Draft writes land directly on DraftMediaInfo fields. Because the adapter holds the instance
     * itself, any other code holding the same object sees each write at once.
     */
    public static ExtraConsumer draftSetter(final DraftMediaInfo draftMediaInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftMediaInfo}, null, patchRedirect, true, 170230);
        if (result.isSupported) {
            return (ExtraConsumer) result.result;
        } else if (draftMediaInfo == null) {
            return EMPTY_SETTER;
        } else {
            return new ExtraConsumer() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public final void accept(StructKey key, String value) {
                    if (PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 170219).isSupported) {
                        return;
                    }
                    // Same seven-key mapping as the other setters. Example: accept(StructKey.UG,
                    // "u") sets draftMediaInfo.ugData to "u".
                    switch (key) {
                        case MAIN_BUSINESS:
                            draftMediaInfo.mainBusinessData = value;
                            return;
                        case SOCIAL:
                            draftMediaInfo.socialData = value;
                            return;
                        case POI:
                            draftMediaInfo.poiData = value;
                            return;
                        case COMMERCE:
                            draftMediaInfo.commerceData = value;
                            return;
                        case UG:
                            draftMediaInfo.ugData = value;
                            return;
                        case TECH:
                            draftMediaInfo.techData = value;
                            return;
                        case GLOBAL:
                            draftMediaInfo.globalData = value;
                            return;
                        default:
                            return;
                    }
                }
            };
        }
    }

    /**
     * A getter of one kind can feed a setter of another to copy values key by key. For example,
     * photoSetter(p).accept(k, draftGetter(d).extract(k)) with k set to SOCIAL copies d.socialData
     * into p.socialData.
     */
    public static ExtraProvider draftGetter(final DraftMediaInfo draftMediaInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftMediaInfo}, null, patchRedirect, true, 170229);
        if (result.isSupported) {
            return (ExtraProvider) result.result;
        } else if (draftMediaInfo == null) {
            return EMPTY_GETTER;
        } else {
            return new ExtraProvider() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public final String extract(StructKey key) {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 170225);
                    if (patchResult.isSupported) {
                        return (String) patchResult.result;
                    }
                    switch (key) {
                        case MAIN_BUSINESS:
                            return draftMediaInfo.mainBusinessData;
                        case SOCIAL:
                            return draftMediaInfo.socialData;
                        case POI:
                            return draftMediaInfo.poiData;
                        case COMMERCE:
                            return draftMediaInfo.commerceData;
                        case UG:
                            return draftMediaInfo.ugData;
                        case TECH:
                            return draftMediaInfo.techData;
                        case GLOBAL:
                            return draftMediaInfo.globalData;
                        default:
                            return null;
                    }
                }
            };
        }
    }

    /**
     * Same shape as draftSetter, with PhotoContext fields as the targets.
     */
    public static ExtraConsumer photoSetter(final PhotoContext photoContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{photoContext}, null, patchRedirect, true, 170226);
        if (result.isSupported) {
            return (ExtraConsumer) result.result;
        } else if (photoContext == null) {
            return EMPTY_SETTER;
        } else {
            return new ExtraConsumer() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public final void accept(StructKey key, String value) {
                    if (PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 170223).isSupported) {
                        return;
                    }
                    // A null key throws NullPointerException from the switch. Unknown keys fall to
                    // default and change nothing.
                    switch (key) {
                        case MAIN_BUSINESS:
                            photoContext.mainBusinessData = value;
                            return;
                        case SOCIAL:
                            photoContext.socialData = value;
                            return;
                        case POI:
                            photoContext.poiData = value;
                            return;
                        case COMMERCE:
                            photoContext.commerceData = value;
                            return;
                        case UG:
                            photoContext.ugData = value;
                            return;
                        case TECH:
                            photoContext.techData = value;
                            return;
                        case GLOBAL:
                            photoContext.globalData = value;
                            return;
                        default:
                            return;
                    }
                }
            };
        }
    }

    public static ExtraProvider photoGetter(final PhotoContext photoContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{photoContext}, null, patchRedirect, true, 170227);
        if (result.isSupported) {
            return (ExtraProvider) result.result;
        } else if (photoContext == null) {
            return EMPTY_GETTER;
        } else {
            return new ExtraProvider() {
                public ChangeQuickRedirect patchRedirect;

                @Override
                public final String extract(StructKey key) {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 170224);
                    if (patchResult.isSupported) {
                        return (String) patchResult.result;
                    }
                    // Reads the field paired with each key in photoSetter, so a value written
                    // there comes back here. Any other key returns null.
                    switch (key) {
                        case MAIN_BUSINESS:
                            return photoContext.mainBusinessData;
                        case SOCIAL:
                            return photoContext.socialData;
                        case POI:
                            return photoContext.poiData;
                        case COMMERCE:
                            return photoContext.commerceData;
                        case UG:
                            return photoContext.ugData;
                        case TECH:
                            return photoContext.techData;
                        case GLOBAL:
                            return photoContext.globalData;
                        default:
                            return null;
                    }
                }
            };
        }
    }
}
