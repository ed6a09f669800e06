/*
 * Converts Link objects to and from JSON objects with string fields name and url, using Moshi's
 * reader and writer. Reading matches each key against a fixed options table, rejects a null value
 * for either field, skips unknown keys, and fails if either field is absent at the end of the
 * object. Writing emits name and then url through the same string adapter.
 */
package com.cymezo.helper.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    /**
     * selectName returns 0 for name, 1 for url and -1 for any other key.
     */
    private val options = JsonReader.Options.of("name", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): Link {
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name",
                            reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url",
                            reader)
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins because each match overwrites the local
        // variable.
        return Link(name ?: throw Util.missingProperty("name", "name", reader),
                url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: Link?) {
        if (value == null) {
            // Null input is refused here; callers that need to write null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Link)"
    }

}
