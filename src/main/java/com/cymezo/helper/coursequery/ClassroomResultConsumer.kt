/*
 * Ends the loading state and shows the query result, or a no-information message when the result
 * string is empty.
 */
package com.cymezo.helper.coursequery

import com.cymezo.helper.R

import u86e4.u36c2

class ClassroomResultConsumer(private val activity: ClassroomActivity) : u36c2<String> {
    override fun accept(t: String) {
        activity.binding.setLoading(false)
        when {
            t == "" -> activity.binding.setText(activity.getString(R.string.text_classroom_no_info))
            else -> activity.binding.setText(t)
        }
    }

}
