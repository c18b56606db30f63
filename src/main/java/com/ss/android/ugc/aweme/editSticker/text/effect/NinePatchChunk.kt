/*
 * Assembles a nine-patch chunk as bytes from x and y division lists, padding and region colours. A
 * caller creates a chunk, sets the divisions and padding, calls findColor so the colour count fits
 * the divisions, then calls toByteArray. invertDivisions expands a list of stretch divisions into
 * a full list of inclusive ranges over a size.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.graphics.Rect
import com.ss.android.ugc.aweme.editSticker.text.bean.NinePatchDiv
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchChunk {
    var xDivisions: MutableList<NinePatchDiv> = ArrayList()
    var yDivisions: MutableList<NinePatchDiv> = ArrayList()
    val padding = Rect()
    var colors = IntArray(0)

    fun setPadding(rect: Rect) {
        padding.set(rect)
    }

    fun toByteArray(): ByteArray {
        // 32 header bytes, one int for each division start and end, and one per colour; e.g. one x
        // div, one y div and nine colours give 32+8+8+36 = 84 bytes. The buffer is filled exactly,
        // so array() returns it all.
        val buffer = ByteBuffer.allocate(32 + xDivisions.size * 2 * 4 + yDivisions.size * 2 * 4 + colors.size * 4)
                .order(ByteOrder.nativeOrder())
        buffer.put(VERSION.toByte())
        // Each division counts twice, for its start and end; toByte keeps only the low eight bits
        // of each count.
        buffer.put((xDivisions.size * 2).toByte())
        buffer.put((yDivisions.size * 2).toByte())
        buffer.put((colors.size).toByte())
        // These two zero ints and the one after the padding fill the header's other int slots, so
        // division data begins at byte 32.
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        buffer.putInt(0)

        for (div in xDivisions) {
            buffer.putInt(div.start)
            buffer.putInt(div.end)
        }
        for (div in yDivisions) {
            buffer.putInt(div.start)
            buffer.putInt(div.end)
        }
        for (color in colors) {
            buffer.putInt(color)
        }

        return buffer.array()
    }

    companion object {
        const val VERSION = 0x1

        /** A region's colour that tells the renderer to draw the bitmap's own pixels there. */
        const val NO_COLOR = 0x00000001

        @JvmStatic
        fun create(): NinePatchChunk = NinePatchChunk()

        /**
         * Sets one colour for each region the divisions cut a width x height bitmap into (NO_COLOR
         * each), as the chunk's format needs.
         */
        @JvmStatic
        fun findColor(chunk: NinePatchChunk, width: Int, height: Int) {
            chunk.colors = IntArray(regionCount(chunk.xDivisions, width) * regionCount(chunk.yDivisions, height)) { NO_COLOR }
        }

        private fun regionCount(divs: List<NinePatchDiv>, size: Int): Int {
            // Cut points, clamped to 0..size and merged when equal; size 100 with a div (20,80)
            // gives {0,20,80,100}, so 3 regions. No divs give 1.
            val points = sortedSetOf(0, size)
            divs.forEach { points.add(it.start.coerceIn(0, size)); points.add(it.end.coerceIn(0, size)) }
            return maxOf(points.size - 1, 1)
        }

        /**
         * Null or empty input gives an empty list. Ends become inclusive: size 100 with [(20,80)]
         * gives (0,19), (20,79), (80,99).
         */
        fun invertDivisions(divs: List<NinePatchDiv>?, size: Int): List<NinePatchDiv> {
            val divisions = ArrayList<NinePatchDiv>()
            divs?.let {
                if (it.isEmpty()) {
                    return divisions
                }
                for (i in divs.indices) {
                    val div = divs[i]
                    if (i == 0 && div.start != 0) {
                        divisions.add(NinePatchDiv(0, div.start - 1))
                    }
                    if (i > 0) {
                        // Covers the gap from the previous division's end to just before this
                        // one's start.
                        divisions.add(NinePatchDiv(divs[i - 1].end, div.start - 1))
                    }
                    divisions.add(NinePatchDiv(div.start, div.end - 1))
                    if (i == divs.size - 1 && div.end < size) {
                        divisions.add(NinePatchDiv(div.end, size - 1))
                    }
                }
            }
            return divisions
        }
    }
}
