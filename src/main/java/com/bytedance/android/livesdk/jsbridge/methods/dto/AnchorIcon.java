package com.bytedance.android.livesdk.jsbridge.methods.dto;

import java.io.Serializable;

/**
 * The icon of an Anchor ("anchor_icon"); Gson fills it, nothing reads its parts here.
 */
public class AnchorIcon implements Serializable {
}
