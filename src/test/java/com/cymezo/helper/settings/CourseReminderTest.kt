package com.cymezo.helper.settings

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.text.format.DateUtils
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView

import com.cymezo.helper.BackgroundService
import com.cymezo.helper.R
import com.cymezo.helper.course.CourseActivity
import com.cymezo.helper.course.data.CourseDatabase

import common.Prefs
import common.TimeTickReceiver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CourseReminderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val today = ((System.currentTimeMillis() - Prefs.getTermStartTime(app)) / DateUtils.DAY_IN_MILLIS).toInt()

    /** The database outlives each test's application, so each test starts it empty. */
    @Before
    fun emptyCourses() {
        CourseDatabase.get(app).writableDatabase.apply {
            execSQL("DELETE FROM info")
            execSQL("DELETE FROM loc")
        }
    }

    /** Stores course [id] in sections 1-3 of [day]'s weekday, held in weeks [week1] to [week2] (default: [day]'s week). */
    private fun addCourse(id: String, day: Int, week1: Int = day / 7 + 1, week2: Int = week1) {
        CourseDatabase.get(app).writableDatabase.apply {
            execSQL("INSERT INTO info VALUES (?, ?, ?)", arrayOf(id, "课程$id", "老师"))
            execSQL("INSERT INTO loc VALUES (?, ?, 1, 3, ?, ?, ?)", arrayOf<Any>(id, "Ⅳ-10$id", week1, week2, day % 7))
        }
    }

    private fun minuteOfDay() = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }

    private fun notificationTexts() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() }

    @Test
    fun tickAtReminderTimeNotifiesTomorrowsCoursesThatTheTapLists() {
        addCourse("1", today + 1)
        while (Calendar.getInstance().get(Calendar.SECOND) > 57) Thread.sleep(500)
        prefs.edit().putInt("course_time", minuteOfDay()).commit()
        val service = Robolectric.buildService(BackgroundService::class.java).create().startCommand(0, 1).startCommand(0, 2)
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == "com.cymezo.helper.ACTION_COURSE_ALARM" })
        service.destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) })

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("明天有1节课，点击查看", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(CourseActivity::class.java.name, tap.component!!.className)
        val list = Robolectric.buildActivity(CourseActivity::class.java, tap).setup().get().findViewById<RecyclerView>(R.id.courseList)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("课程1  Ⅳ-101  1-3节", (list.getChildAt(0) as TextView).text)
    }

    @Test
    fun tickAtAnotherMinuteSendsNothing() {
        prefs.edit().putInt("course_time", (minuteOfDay() + 30) % 1440).commit()
        TimeTickReceiver().onReceive(app, Intent(Intent.ACTION_TIME_TICK))
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
    }

    @Test
    fun modeOneCountsTodaysCoursesAndNoCourseNotifiesNothing() {
        prefs.edit().putString("mode", "1").commit()
        val alarm = Intent("com.cymezo.helper.ACTION_COURSE_ALARM")
        CourseAlarmReceiver().onReceive(app, alarm)
        assertEquals(emptyList<String>(), notificationTexts())
        addCourse("1", today)
        addCourse("2", today)
        addCourse("3", today + 1)
        CourseAlarmReceiver().onReceive(app, alarm)
        assertEquals(listOf("今天有2节课，点击查看"), notificationTexts())
    }

    @Test
    fun coursesCountOnlyOnTheirWeekdayWithinTheirWeeks() {
        val day = 7 * 3 + 2
        addCourse("1", day, 1, 4)
        addCourse("2", day, 1, 3)
        addCourse("3", day, 5, 8)
        addCourse("4", day + 1, 1, 8)
        assertEquals(listOf("1"), CourseDatabase.get(app).getCoursesOn(day).map { it.first.id })
        assertEquals(listOf("1", "2"), CourseDatabase.get(app).getCoursesOn(day - 7).map { it.first.id })
    }

}
