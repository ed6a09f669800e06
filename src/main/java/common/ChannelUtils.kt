package common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object ChannelUtils {
    /**
     * The channel of the course reminders; channels exist from API 26 on.
     */
    @JvmStatic
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)!!
                    .createNotificationChannel(NotificationChannel("CourseReminder", "课程提醒", NotificationManager.IMPORTANCE_DEFAULT))
        }
    }
}
