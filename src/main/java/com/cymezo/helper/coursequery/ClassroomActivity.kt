/*
 * Lets the user pick class sections, a day and a building, then shows the free classrooms.
 * onCreate labels the five section boxes and preselects some based on the current time of day, so
 * initView must already have filled binding and sectionBoxes. queryClassroom turns the choices
 * into a week, a weekday and a section mask, and shows the loading state. It then runs
 * ClassroomQuery, whose result or error the two consumer classes write back into binding.
 */
package com.cymezo.helper.coursequery

import android.os.Bundle
import android.text.format.DateUtils
import android.widget.CheckBox

import androidx.databinding.DataBindingUtil

import com.cymezo.helper.R

import common.ActivityClassroomBinding
import common.BaseActivity
import common.Prefs
import common.SectionTimes
import common.applySchedulers

import u86e4.u36ac

class ClassroomActivity : BaseActivity() {

    lateinit var binding: ActivityClassroomBinding
    private lateinit var sectionBoxes: Array<CheckBox>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Milliseconds into the current day, counted from the term start time.
        val dayTime = (System.currentTimeMillis() - Prefs.getTermStartTime(this)) % DateUtils.DAY_IN_MILLIS
        val sections = resources.getStringArray(R.array.sections)
        sectionBoxes.forEachIndexed { i, c -> c.text = sections[i] }
        // Preselect the section that is running now, and the next one once past its middle
        var index = 0
        // index stops at the first section that is not yet over, or at 5 when all have ended,
        // which leaves nothing checked.
        while (index < 5) {
            if (dayTime < SectionTimes.END[index]) break
            index++
        }
        if (index < 5) {
            sectionBoxes[index].isChecked = true
            if (index < 4 && dayTime * 2 > SectionTimes.START[index] + SectionTimes.END[index]) {
                sectionBoxes[index + 1].isChecked = true
            }
        }
    }

    override fun getLayoutId() = 0

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classroom)
        sectionBoxes = arrayOf(binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.checkBox4, binding.checkBox5)
        binding.queryButton.setOnClickListener { queryClassroom() }
    }

    override fun getRootView() = binding.layoutRoot

    private fun queryClassroom() {
        // Bit mask of the checked sections
        val sections = sectionBoxes.foldIndexed(0) { index, acc, c -> if (c.isChecked) acc or (1 shl index) else acc }
        if (sections == 0) {
            showToast(R.string.toast_cr_choose_one_section)
            return
        }
        val daysAfterToday = when (binding.dayGroup.checkedRadioButtonId) {
            R.id.radio0 -> 0
            R.id.radio1 -> 1
            else -> 2
        }
        // Whole days from term start to the chosen day; for example, 10 gives week 2 and weekday
        // 3, with weekday 0 being the weekday of the term start.
        val daysAfterFirstDay = ((System.currentTimeMillis() + daysAfterToday * DateUtils.DAY_IN_MILLIS - Prefs.getTermStartTime(this)) / DateUtils.DAY_IN_MILLIS).toInt()
        val week = daysAfterFirstDay / 7 + 1
        val weekday = daysAfterFirstDay % 7
        val building = when (binding.buildingGroup.checkedRadioButtonId) {
            R.id.radio3 -> romanNumerals[0]
            R.id.radio4 -> romanNumerals[1]
            else -> romanNumerals[2]
        }
        binding.setLoading(true)
        addSubscription(u36ac.㐀(ClassroomQuery(this, building, week, weekday, sections))
                .applySchedulers()
                .㐀(ClassroomResultConsumer(this), ClassroomErrorConsumer(this)))
    }

    companion object {
        private val romanNumerals = arrayOf("Ⅳ", "II", "I")
    }

}
