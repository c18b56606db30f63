/*
 * Reads and writes seven string slots of a BaseShortVideoContext, chosen by StructKey.
 * ContextExtraProvider returns the slot for a key, and ContextExtraConsumer stores a value into
 * it. Both translate the key through StructKeySwitchMap, so a key reaches the same slot in each
 * direction. Keys missing from that table read as null and are ignored on write. Two fallbacks are
 * also provided: a provider that answers null for every key and a consumer that stores nothing.
 */
package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.tools.transform.ExtraConsumer;
import com.ss.android.ugc.aweme.tools.transform.ExtraProvider;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.tools.transform.StructKey;

public final class PhotoMovieDataHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Fallback provider that answers null for every key, the same result ContextExtraProvider
     * gives for an unmapped key.
     */
    static final ExtraProvider emptyProvider = structKey -> null;
    /**
     * Fallback consumer that drops every key and value without storing anything.
     */
    private static final ExtraConsumer noOpCallback = (structKey, value) -> {
    };

    public static final class ContextExtraProvider implements ExtraProvider {
        public static ChangeQuickRedirect quickRedirect;
        final BaseShortVideoContext context;

        ContextExtraProvider(BaseShortVideoContext baseShortVideoContext) {
            this.context = baseShortVideoContext;
        }

        @Override
        public final String extract(StructKey structKey) {
            // Patch hook: when PatchProxy reports isSupported, the patched result is returned and
            // the switch below is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{structKey}, this, quickRedirect, false, 147727);
            if (result.isSupported) {
                return (String) result.result;
            }
            // The enum ordinal becomes a case number from 1 to 7 through the shared table; for
            // example, SOCIAL maps to 2 and returns socialData.
            switch (StructKeySwitchMap.structKeyOrdinals[structKey.ordinal()]) {
                case 1:
                    return this.context.getMainBusinessData();
                case 2:
                    return this.context.socialData;
                case 3:
                    return this.context.poiData;
                case 4:
                    return this.context.commerceData;
                case 5:
                    return this.context.ugData;
                case 6:
                    return this.context.techData;
                case 7:
                    return this.context.globalData;
                // Reached for any StructKey that StructKeySwitchMap leaves unset, because its
                // array slot stays 0.
                default:
                    return null;
            }
        }
    }

    public static final class ContextExtraConsumer implements ExtraConsumer {
        public static ChangeQuickRedirect quickRedirect;
        final BaseShortVideoContext context;

        ContextExtraConsumer(BaseShortVideoContext baseShortVideoContext) {
            this.context = baseShortVideoContext;
        }

        @Override
        public final void accept(StructKey structKey, String str) {
            // A patch that reports isSupported replaces the whole write.
            if (PatchProxy.proxy(new Object[]{structKey, str}, this, quickRedirect, false, 147728).isSupported) {
                return;
            }
            // Uses the same mapping as the provider, so storing under TECH (case 6) sets techData,
            // and extract returns that field for TECH; MAIN_BUSINESS goes through the context's
            // setter instead of a field.
            switch (StructKeySwitchMap.structKeyOrdinals[structKey.ordinal()]) {
                case 1:
                    this.context.setMainBusinessData(str);
                    return;
                case 2:
                    this.context.socialData = str;
                    return;
                case 3:
                    this.context.poiData = str;
                    return;
                case 4:
                    this.context.commerceData = str;
                    return;
                case 5:
                    this.context.ugData = str;
                    return;
                case 6:
                    this.context.techData = str;
                    return;
                case 7:
                    this.context.globalData = str;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Switch table shared by the provider and the consumer: the case number of each StructKey.
     */
    static final class StructKeySwitchMap {
        /**
         * Sized to the whole enum so that every ordinal is a valid index; slots not set below keep
         * the default 0, which matches no case.
         */
        static final int[] structKeyOrdinals = new int[StructKey.values().length];

        static {
            // These seven assignments fix the case numbers that both switches depend on, so
            // renumbering one here means changing both switches to match.
            structKeyOrdinals[StructKey.MAIN_BUSINESS.ordinal()] = 1;
            structKeyOrdinals[StructKey.SOCIAL.ordinal()] = 2;
            structKeyOrdinals[StructKey.POI.ordinal()] = 3;
            structKeyOrdinals[StructKey.COMMERCE.ordinal()] = 4;
            structKeyOrdinals[StructKey.UG.ordinal()] = 5;
            structKeyOrdinals[StructKey.TECH.ordinal()] = 6;
            structKeyOrdinals[StructKey.GLOBAL.ordinal()] = 7;
        }

        private StructKeySwitchMap() {
        }
    }
}
