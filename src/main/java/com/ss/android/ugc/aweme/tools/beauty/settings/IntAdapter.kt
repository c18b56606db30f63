package com.ss.android.ugc.aweme.tools.beauty.settings

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads an int field leniently: a number (a fraction is cut), a numeric string, and null or an
 * empty or non-numeric string (read as 0).
 */
class IntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value ?: 0)
    }

    override fun read(reader: JsonReader): Int {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0
            }
            JsonToken.STRING -> reader.nextString().trim().toDoubleOrNull()?.toInt() ?: 0
            else -> reader.nextDouble().toInt()
        }
    }
}
