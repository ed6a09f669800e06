package com.cymezo.helper.settings

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager

import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.cymezo.helper.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun modeAndReminderTimeChangesAreStoredAndShown() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.holder) as PreferenceFragmentCompat
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)

        val mode = fragment.findPreference<ListPreference>("mode")!!
        assertEquals("前一天提醒明天的课", mode.summary)
        mode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", prefs.getString("mode", null))
        assertEquals("当天提醒今天的课", mode.summary)

        val time = fragment.findPreference<Preference>("course_time")!!
        assertEquals("20:00", time.summary)
        time.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(7, 30)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(450, prefs.getInt("course_time", 0))
        assertEquals("07:30", time.summary)
    }

}
