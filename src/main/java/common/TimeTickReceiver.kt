package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

import com.cymezo.helper.settings.CourseAlarmReceiver

import java.util.Calendar

/**
 * On the minute of day stored as "course_time" (default 20:00), asks CourseAlarmReceiver for the reminder.
 */
class TimeTickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val now = Calendar.getInstance()
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        if (minute == PreferenceManager.getDefaultSharedPreferences(context).getInt("course_time", 20 * 60)) {
            context.sendBroadcast(Intent("com.cymezo.helper.ACTION_COURSE_ALARM").setClass(context, CourseAlarmReceiver::class.java))
        }
    }
}
