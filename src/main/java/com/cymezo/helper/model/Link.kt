/*
 * A named URL whose string form is just its name.
 */
package com.cymezo.helper.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Link(val name: String, val url: String) {
    override fun toString() = name
}
