/*
 * Decodes an image file at a requested target size and records the decoded width and height in the
 * preview sticker view model. It then compresses the bitmap to a file and emits that file as a
 * single-item stream. If compression returns null, the stream ends with an error instead.
 */
package com.ss.android.ugc.aweme.infoSticker.customsticker

import com.ss.android.ugc.aweme.infoSticker.customsticker.helper.BitmapFileSaver
import com.ss.android.ugc.tools.utils.BitmapDecoder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class BitmapCompressSubscriber(
    private val viewModel: EditPreviewStickerViewModel,
    private val file: File,
    private val targetSize: IntArray
) : ObservableOnSubscribe<File> {
    override fun subscribe(emitter: ObservableEmitter<File>) {
        val bitmap =
            BitmapDecoder.decode(file.absolutePath, targetSize)

        // cache bitmap decode size from File
        viewModel.updateImageSize(bitmap.width, bitmap.height)

        val compressed = BitmapFileSaver.compressToFile(bitmap)
        if (compressed != null) {
            emitter.onNext(compressed)
            emitter.onComplete()
        } else {
            // tryOnError skips signalling if the stream is already disposed, so a late failure
            // does not reach RxJava's global error handler.
            emitter.tryOnError(IllegalStateException("Compress Error"))
        }
    }
}
