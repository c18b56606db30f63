/*
 * Receives one Extra value per StructKey, and ExtraTransforms may hand it null.
 */
package com.ss.android.ugc.aweme.tools.transform;

public interface ExtraConsumer {
    void accept(StructKey key, String value);
}
