package common

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.cymezo.helper.R

/**
 * which 0: "mode", whose summary becomes the chosen entry; which 1: "course_time", which shows its time itself.
 */
class SettingsChangeListener(private val fragment: PreferenceFragmentCompat, private val which: Int) :
        Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (which == 0) {
            preference.summary = fragment.resources.getStringArray(R.array.pref_mode_entry)[newValue.toString().toInt()]
        }
        return true
    }
}
