/*
 * Stores a time of day as minutes after midnight and edits it through a 24-hour time picker
 * dialog. The summary shows the value as zero-padded HH:mm. After a pick, it saves the value,
 * updates the summary and forwards the minutes to any change listener.
 */
package com.cymezo.helper.settings

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.TimePicker
import androidx.preference.Preference
import common.TimeDialog
import java.util.Locale

class TimeSettingPreference(context: Context, attrs: AttributeSet) : Preference(context, attrs),
        TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // For example, 20:30 becomes 60 * 20 + 30 = 1230.
        val time = 60 * hourOfDay + minute
        persistInt(time)
        summary = formatTime(time)
        // The listener runs after the value is already saved, and its return value is ignored.
        onPreferenceChangeListener?.onPreferenceChange(this, time)
    }

    override fun getSummary(): CharSequence? {
        // An unset value falls back to 1200 minutes, shown as 20:00.
        return formatTime(getPersistedInt(20 * 60))
    }

    override fun onClick() {
        val time = getPersistedInt(20 * 60)
        val hour = time / 60
        val minute = time % 60
        TimeDialog(context, this, hour, minute, true).show()
    }

    fun formatTime(time: Int): String {
        val hour = time / 60
        val minute = time % 60
        return String.format(Locale.getDefault(), "%1\$02d:%2\$02d", hour, minute)
    }
}
