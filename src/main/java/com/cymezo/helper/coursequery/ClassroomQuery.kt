/*
 * Emits, as one string, the rooms of the chosen building from ClassroomDatabase minus those busy
 * in the given week, weekday and section mask.
 */
package com.cymezo.helper.coursequery

import common.ClassroomDatabase

import u86e4.u36ad
import u86e4.u36af

class ClassroomQuery(private val activity: ClassroomActivity,
                     private val building: String,
                     private val week: Int,
                     private val weekday: Int,
                     private val sections: Int)
    : u36af<String> {

    override fun 㐀(emitter: u36ad<String>) {
        val db = ClassroomDatabase.getInstance(activity)
        val allRooms = db.getAllRooms(building)
        val busyRooms = db.getBusyRooms(building, week, weekday, sections)
        // Free rooms are all rooms of the building except the occupied ones
        val freeRooms = allRooms - busyRooms
        // '-' becomes '_' and each room gets two trailing spaces, so 'A-1' gives 'A_1  '; with no
        // free rooms the string is empty.
        emitter.㐩(freeRooms.joinToString(separator = "") { it.replace('-', '_') + "  " })
    }

}
