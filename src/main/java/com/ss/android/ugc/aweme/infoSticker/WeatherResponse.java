/*
 * API response whose temperature Gson reads from the temperature key, left at 0 when the key is
 * absent.
 */
package com.ss.android.ugc.aweme.infoSticker;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class WeatherResponse extends BaseResponse {
    @SerializedName("temperature")
    public int temperature;
}
