package common

/**
 * Start and end of the five sections of R.array.sections, in ms after local midnight.
 */
object SectionTimes {
    @JvmField
    val START = longArrayOf(8 * 60, 10 * 60 + 40, 14 * 60, 15 * 60 + 50, 19 * 60).map { it * 60_000 }
    @JvmField
    val END = longArrayOf(10 * 60 + 25, 12 * 60 + 15, 15 * 60 + 35, 18 * 60 + 15, 21 * 60 + 25).map { it * 60_000 }
}
