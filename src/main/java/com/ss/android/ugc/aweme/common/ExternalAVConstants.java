package com.ss.android.ugc.aweme.common;

/**
 * The tools' constants shared with the rest of the app; {@link AVConstants} extends it.
 */
public class ExternalAVConstants {
}
