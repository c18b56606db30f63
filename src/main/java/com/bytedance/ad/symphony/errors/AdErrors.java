package com.bytedance.ad.symphony.errors;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed list of ad error message strings, plus an empty nested marker interface; interface fields
 * are implicitly public static final.
 */
public interface AdErrors {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws.
     */
    List<String> errorMessages = Arrays.asList(
            "Placement Invalid",
            "Config Invalid",
            "GMS Exception",
            "IMobile Init Failed",
            "Fake Inhouse Failed",
            "GDPR FORBIDDEN"
    );

    interface Placeholder {

    }

}
