/*
 * Mutable record of an id, classroom, sec1/sec2, week1/week2 and day that can be shallow-copied.
 */
package com.cymezo.helper.model

class CourseLoc : Cloneable {
    @JvmField
    var id: String? = null
    @JvmField
    var classroom: String? = null
    @JvmField
    var sec1 = 0
    @JvmField
    var sec2 = 0
    @JvmField
    var week1: String? = null
    @JvmField
    var week2: String? = null
    @JvmField
    var day = 0

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return copyLoc()
    }

    @Throws(CloneNotSupportedException::class)
    fun copyLoc(): CourseLoc {
        return super.clone() as CourseLoc
    }
}
