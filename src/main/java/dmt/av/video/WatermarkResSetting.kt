/*
 * Gson-mapped watermark width, height and minimum allowed disk size in MB.
 */
package dmt.av.video

import com.google.gson.annotations.SerializedName

internal class WatermarkResSetting(
    val width: Int,
    val height: Int,
    @field:SerializedName("min_allow_disk_mb") val minAllowDiskMB: Int
)
