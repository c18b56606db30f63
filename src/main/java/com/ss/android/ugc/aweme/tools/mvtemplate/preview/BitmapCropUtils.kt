/*
 * Turns an image's size and rotation into a normalized crop rectangle that matches a target aspect
 * ratio. It also applies such a rectangle to an image file to produce a scaled, cropped copy.
 * computeCropRect works only in fractions from 0 to 1 and centres the kept band. cropBitmapToFile
 * reads the rectangle back from MediaItem.crop, converts it to pixels, scales the result to the
 * item's width and height, and writes it to a temporary file. A missing file, a failed decode, a
 * rejected rectangle and a failed save all return null.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.ss.android.ugc.aweme.media.MvItemCrop
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.BitmapUtils
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.TempPathBuilder
import com.ss.android.ugc.aweme.video.VideoFileUtils
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.util.ImageInfo
import java.io.File
import kotlin.math.roundToInt

/*
 * Bitmap 裁剪工具：计算 crop rect、执行 Bitmap 裁剪和文件保存
 */

/**
 * 保留 5 位小数
 */
private fun roundToFiveDecimals(value: Float): Float =
    (value * 100000f).roundToInt() / 100000f

/**
 * 计算裁剪 rect
 */
fun computeCropRect(info: ImageInfo, targetWidth: Int, targetHeight: Int): MvItemCrop {
    var croppedWidth: Int
    var croppedHeight: Int
    // At 90 or 270 degrees the stored width and height are swapped, so the ratio is compared in
    // the displayed orientation.
    if (info.rotation == 90 || info.rotation == 270) {
        croppedWidth = info.height
        croppedHeight = info.width
    } else {
        croppedWidth = info.width
        croppedHeight = info.height
    }
    return when {
        // When the source is narrower than the target, the full width is kept and a centred
        // horizontal band is cut. For example, 1000x2000 at target 1:1 keeps 1000 rows, so top =
        // (2000-1000)/4000 = 0.25 and bottom = 0.25 + 1000/2000 = 0.75.
        croppedWidth.toFloat() / croppedHeight < targetWidth.toFloat() / targetHeight -> {
            // 需要保留的高度
            val zhanbibeige = croppedWidth / (targetWidth.toFloat() / targetHeight)
            // This is half the unused height as a fraction of the whole. Only this edge is
            // rounded; the opposite edge adds the unrounded kept fraction to it.
            val TopAA =
                roundToFiveDecimals((croppedHeight - zhanbibeige) / (croppedHeight * 2))
            val BottomBB = TopAA + zhanbibeige / croppedHeight
            MvItemCrop(0f, TopAA, 1f, BottomBB)
        }
        // When the ratios are equal as floats, the whole image is kept.
        croppedWidth.toFloat() / croppedHeight == targetWidth.toFloat() / targetHeight -> {
            MvItemCrop(0f, 0f, 1f, 1f)
        }
        else -> {
            // 需要保留的宽度
            val zhanbibeige = croppedHeight * (targetWidth.toFloat() / targetHeight)
            // When the source is wider than the target, the full height is kept and columns are
            // trimmed equally on each side. For example, 2000x1000 at 1:1 gives left 0.25 and
            // right 0.75.
            val LeftAA =
                roundToFiveDecimals((croppedWidth - zhanbibeige) / (croppedWidth * 2))
            val RightBB = LeftAA + zhanbibeige / croppedWidth
            MvItemCrop(LeftAA, 0f, RightBB, 1f)
        }
    }
}

/**
 * 执行 Bitmap 裁剪并保存到文件，返回裁剪后路径；失败返回 null
 */
fun cropBitmapToFile(path: String, mediaItem: MediaItem): String? {
    if (!VideoFileUtils.checkFileExists(path)) {
        return null
    }
    // decodeFile returns null for data it cannot decode, so both a missing file and a failed
    // decode return null before any bitmap is held.
    val bitmap = BitmapFactory.decodeFile(path) ?: return null
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height
    val cropRect = mediaItem.crop
    // Fractions are multiplied by the decoded size and truncated toward zero, so the pixel
    // rectangle can be up to a pixel smaller than the exact one.
    val x: Int = (bitmapWidth * cropRect.upperLeftX).toInt()
    val y: Int = (bitmapHeight * cropRect.upperLeftY).toInt()
    val width: Int =
        (bitmapWidth * (cropRect.lowerRightX - cropRect.upperLeftX)).toInt()
    val height: Int =
        (bitmapHeight * (cropRect.lowerRightY - cropRect.upperLeftY)).toInt()
    // The scale makes the cropped region come out at about the slot's width x height.
    val scaleX = (mediaItem.width / width.toFloat())
    val scaleY = (mediaItem.height / height.toFloat())
    val newBitmap: Bitmap? = try {
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        // createBitmap throws IllegalArgumentException when the rectangle falls outside the bitmap
        // or has a zero size; that case becomes null instead of propagating.
        Bitmap.createBitmap(bitmap, x, y, width, height, matrix, false)
    } catch (e: IllegalArgumentException) {
        null
    }
    val croppedPath: String? = if (newBitmap != null) {
        // The bitmap is written with PNG compression at quality 100 to a new temporary path, and
        // the path is returned only if saveBitmap reports success.
        val resizeImage = TempPathBuilder.buildResizeTmpPath(".bmp")
        val resizeBitmap = BitmapUtils.saveBitmap(
            newBitmap,
            File(resizeImage),
            100,
            Bitmap.CompressFormat.PNG
        )
        if (resizeBitmap) resizeImage else null
    } else {
        null
    }
    // Both bitmaps are released on every path past decoding, including a failed save, because only
    // the file path leaves this function.
    if (!bitmap.isRecycled) {
        bitmap.recycle()
    }
    if (newBitmap != null && !newBitmap.isRecycled) {
        newBitmap.recycle()
    }
    return croppedPath
}
