/*
 * Shows the app's settings screen by placing a preference fragment, inflated from an XML resource,
 * into the activity's holder view. The fragment attaches a SettingsChangeListener to the mode list
 * and to the course time preference. The two listeners are tagged 0 and 1 respectively.
 */
package com.cymezo.helper.settings

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.cymezo.helper.R
import common.BaseActivity
import common.SettingsChangeListener

class SettingsActivity : BaseActivity(R.layout.activity_settings) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again is skipped.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.holder, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.preference)
            findPreference<ListPreference>("mode")!!.apply {
                // The stored value is used as an index into the entry labels, so value "1" shows
                // the second label.
                summary = resources.getStringArray(R.array.pref_mode_entry)[value.toInt()]
                onPreferenceChangeListener = SettingsChangeListener(this@SettingsFragment, 0)
            }
            findPreference<TimeSettingPreference>("course_time")!!.apply {
                onPreferenceChangeListener = SettingsChangeListener(this@SettingsFragment, 1)
            }
        }

    }
}
