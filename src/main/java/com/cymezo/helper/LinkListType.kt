/*
 * Carries the full List<Link> generic type for Gson deserialization.
 */
package com.cymezo.helper

import com.google.gson.reflect.TypeToken
import com.cymezo.helper.model.Link

class LinkListType : TypeToken<List<Link>>()
