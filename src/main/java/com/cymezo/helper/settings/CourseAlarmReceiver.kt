/*
 * Posts a course reminder notification when it receives the course alarm broadcast. It reads the
 * mode preference to decide whether to count today's or tomorrow's courses. It turns the days
 * elapsed since a hard-coded start date into a day index and asks the course database for that
 * day. If any courses are found, it builds a notification that opens CourseActivity. The
 * notification's extra carries the matching timestamp. Nothing is posted before the start date,
 * for other modes, or when the day has no courses.
 */
package com.cymezo.helper.settings

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.cymezo.helper.R
import com.cymezo.helper.course.CourseActivity
import com.cymezo.helper.course.data.CourseDatabase
import common.ChannelUtils
import common.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Locale

class CourseAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts with any other action, or with no intent at all, are ignored.
        if (intent?.action == "com.cymezo.helper.ACTION_COURSE_ALARM") {
            ChannelUtils.createChannel(context)
            val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The mode is stored as a string. Mode 0 reports tomorrow's courses and mode 1 reports
            // today's. Any other value leaves text null, so no notification is posted.
            val mode: Int = prefs.getString("mode", "0")!!.toInt()
            var text: String? = null
            val now = System.currentTimeMillis()
            // Until the hard-coded start date is reached, the difference is negative and the
            // receiver does nothing.
            if (now - SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse("2022-02-21")!!.time >= 0) {
                // Integer division rounds down to whole days: 2.5 days after the start gives day
                // 2, so mode 0 looks up day 3.
                val day =
                        ((System.currentTimeMillis() - SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse("2022-02-21")!!.time) / DateUtils.DAY_IN_MILLIS).toInt()

                when (mode) {
                    0 -> {
                        val courses =
                                CourseDatabase.get(context).getCoursesOn(day + 1)
                        if (courses.isNotEmpty()) {
                            text = "明天有${courses.size}节课，点击查看"
                        }
                    }
                    1 -> {
                        val courses = CourseDatabase.get(context).getCoursesOn(day)
                        if (courses.isNotEmpty()) {
                            text = "今天有${courses.size}节课，点击查看"
                        }
                    }
                }
                if (text != null) {
                    val courseIntent = Intent(context, CourseActivity::class.java)
                            .putExtra("time", now + (mode xor 0x1) * DateUtils.DAY_IN_MILLIS)
                    // Adding the parent stack means Back from the opened course screen goes
                    // through its declared parent activities.
                    val pendingIntent = TaskStackBuilder.create(context)
                            .addParentStack(CourseActivity::class.java)
                            .addNextIntent(courseIntent)
                            .getPendingIntent(R.id.pending_request_code_course_notification, 0)
                    val builder = NotificationCompat.Builder(context, "CourseReminder").apply {
                        setTicker(context.getText(R.string.app_name))
                        setContentTitle(context.getText(R.string.app_name))
                        setContentText(text)
                        setSmallIcon(R.mipmap.ic_launcher)
                        priority = NotificationCompat.PRIORITY_DEFAULT
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                        // takeIf yields null when course_vib in the time preferences file is
                        // false, so no vibration pattern is set. The flag defaults to true.
                        setVibrate(DeviceUtils.DEFAULT_VIBRATE.takeIf {
                            context.getSharedPreferences("time", Context.MODE_PRIVATE).getBoolean("course_vib", true)
                        })
                    }
                    val manager = requireNotNull(ContextCompat.getSystemService(context, NotificationManager::class.java)) {
                        "Required ${NotificationManager::class.java} is not found."
                    }
                    // Every reminder uses id 0, so a new one replaces any reminder still showing.
                    manager.notify(0, builder.build())
                }
            }
        }
    }

}
