/*
 * Declares nothing itself; whatever it exposes is inherited from ExternalAVConstants.
 */
package com.ss.android.ugc.aweme.common;

public final class AVConstants extends ExternalAVConstants {

}
