package com.cymezo.helper.course.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.cymezo.helper.model.CourseInfo
import com.cymezo.helper.model.CourseLoc

/**
 * The user's courses: their info, and where and when each is held (weeks 1-based, day 0-based from
 * the term's first day).
 */
class CourseDatabase private constructor(context: Context) :
        SQLiteOpenHelper(context, "course.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE info (id TEXT PRIMARY KEY, name TEXT, teacher TEXT)")
        db.execSQL("CREATE TABLE loc (id TEXT NOT NULL, classroom TEXT, sec1 INTEGER NOT NULL, sec2 INTEGER NOT NULL, " +
                "week1 INTEGER NOT NULL, week2 INTEGER NOT NULL, day INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The courses held on the given day, counted in whole days from the term's first day, in section order.
     */
    fun getCoursesOn(day: Int): List<Pair<CourseInfo, CourseLoc>> {
        val week = (day / 7 + 1).toString()
        return readableDatabase.rawQuery("SELECT info.id, name, teacher, classroom, sec1, sec2, week1, week2, day " +
                "FROM loc JOIN info ON info.id = loc.id WHERE day = ? AND week1 <= ? AND week2 >= ? ORDER BY sec1",
                arrayOf((day % 7).toString(), week, week)).use { cursor ->
            List(cursor.count) {
                cursor.moveToPosition(it)
                val info = CourseInfo().apply {
                    id = cursor.getString(0)
                    name = cursor.getString(1)
                    teacher = cursor.getString(2)
                }
                val loc = CourseLoc().apply {
                    id = cursor.getString(0)
                    classroom = cursor.getString(3)
                    sec1 = cursor.getInt(4)
                    sec2 = cursor.getInt(5)
                    week1 = cursor.getString(6)
                    week2 = cursor.getString(7)
                    this.day = cursor.getInt(8)
                }
                info to loc
            }
        }
    }

    companion object {
        private var instance: CourseDatabase? = null

        @JvmStatic
        @Synchronized
        fun get(context: Context): CourseDatabase = instance ?: CourseDatabase(context.applicationContext).also { instance = it }
    }

}
