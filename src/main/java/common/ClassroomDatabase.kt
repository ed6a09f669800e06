package common

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.cymezo.helper.R

/**
 * The rooms of each building and their classes, filled on creation from res/raw/classrooms.
 * Each line there is "building,room" for a room, or "building,room,week1,week2,weekday,sections" for
 * a class in it; sections is the bit mask of the five sections (1 the first, 16 the last).
 */
class ClassroomDatabase private constructor(private val context: Context) :
        SQLiteOpenHelper(context, "classroom.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE room (building TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY (building, name))")
        db.execSQL("CREATE TABLE class (building TEXT NOT NULL, room TEXT NOT NULL, week1 INTEGER NOT NULL, " +
                "week2 INTEGER NOT NULL, weekday INTEGER NOT NULL, sections INTEGER NOT NULL)")
        context.resources.openRawResource(R.raw.classrooms).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map { it.split(',') }.forEach {
                db.execSQL("INSERT OR IGNORE INTO room VALUES (?, ?)", arrayOf(it[0], it[1]))
                if (it.size == 6) {
                    db.execSQL("INSERT INTO class VALUES (?, ?, ?, ?, ?, ?)", it.toTypedArray())
                }
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getAllRooms(building: String): List<String> =
            query("SELECT name FROM room WHERE building = ? ORDER BY name", building)

    /**
     * The rooms with a class in the given week and weekday in any of the given sections.
     */
    fun getBusyRooms(building: String, week: Int, weekday: Int, sections: Int): List<String> =
            query("SELECT DISTINCT room FROM class WHERE building = ? AND week1 <= ? AND week2 >= ? " +
                    "AND weekday = ? AND (sections & ?) != 0 ORDER BY room",
                    building, week.toString(), week.toString(), weekday.toString(), sections.toString())

    private fun query(sql: String, vararg args: String): List<String> =
            readableDatabase.rawQuery(sql, args).use { cursor ->
                List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) }
            }

    companion object {
        private var instance: ClassroomDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ClassroomDatabase = instance ?: ClassroomDatabase(context.applicationContext).also { instance = it }
    }

}
