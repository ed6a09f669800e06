/*
 * Ends the loading state and shows the failure text on the classroom screen for any query error.
 */
package com.cymezo.helper.coursequery

import com.cymezo.helper.R

import u86e4.u36c2

class ClassroomErrorConsumer(private val activity: ClassroomActivity) : u36c2<Throwable> {
    override fun accept(t: Throwable) {
        activity.binding.setLoading(false)
        activity.binding.setText(activity.getString(R.string.text_classroom_fail))
    }
}
