package com.cymezo.helper.course

import android.content.Intent
import android.text.format.DateUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cymezo.helper.BackgroundService
import com.cymezo.helper.R
import com.cymezo.helper.course.data.CourseDatabase

import common.BaseActivity
import common.ItemAdapter
import common.Prefs

/**
 * Lists the courses of the day in the "time" extra (default: now), and starts the reminder service.
 */
class CourseActivity : BaseActivity(R.layout.activity_course) {

    override fun initView() {
        startService(Intent(this, BackgroundService::class.java))
        val time = intent.getLongExtra("time", System.currentTimeMillis())
        val day = ((time - Prefs.getTermStartTime(this)) / DateUtils.DAY_IN_MILLIS).toInt()
        val adapter = ItemAdapter<String>()
        adapter.addAll(CourseDatabase.get(this).getCoursesOn(day).map { (info, loc) ->
            "${info.name}  ${loc.classroom}  ${loc.sec1}-${loc.sec2}节"
        })
        findViewById<RecyclerView>(R.id.courseList)!!.apply {
            layoutManager = LinearLayoutManager(this@CourseActivity)
            this.adapter = adapter
        }
    }

}
