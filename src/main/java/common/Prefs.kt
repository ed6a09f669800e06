package common

import android.content.Context
import android.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Locale

object Prefs {

    /**
     * The term's first day at local midnight in ms: "term_start_time" when stored, else 2022-02-21.
     */
    @JvmStatic
    fun getTermStartTime(context: Context): Long =
            PreferenceManager.getDefaultSharedPreferences(context).getLong("term_start_time",
                    SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse("2022-02-21")!!.time)

}
