package com.ss.android.ugc.aweme.photomovie;

import com.ss.android.ugc.aweme.tools.transform.StructKey;

/**
 * Switch table shared by the provider and the consumer: the case number of each StructKey.
 */
final class PhotoMovieDataHolder$5 {
    static final int[] structKeyOrdinals = new int[StructKey.values().length];

    static {
        structKeyOrdinals[StructKey.MAIN_BUSINESS.ordinal()] = 1;
        structKeyOrdinals[StructKey.SOCIAL.ordinal()] = 2;
        structKeyOrdinals[StructKey.POI.ordinal()] = 3;
        structKeyOrdinals[StructKey.COMMERCE.ordinal()] = 4;
        structKeyOrdinals[StructKey.UG.ordinal()] = 5;
        structKeyOrdinals[StructKey.TECH.ordinal()] = 6;
        structKeyOrdinals[StructKey.GLOBAL.ordinal()] = 7;
    }

    private PhotoMovieDataHolder$5() {
    }
}
