package common

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import com.cymezo.helper.R

/**
 * The binding of layout/activity_classroom, as data binding would generate it.
 */
class ActivityClassroomBinding(root: View) : LayoutBinding(root) {
    val layoutRoot: View = find(R.id.layoutRoot)
    val checkBox1: CheckBox = find(R.id.checkBox1)
    val checkBox2: CheckBox = find(R.id.checkBox2)
    val checkBox3: CheckBox = find(R.id.checkBox3)
    val checkBox4: CheckBox = find(R.id.checkBox4)
    val checkBox5: CheckBox = find(R.id.checkBox5)
    val dayGroup: RadioGroup = find(R.id.dayGroup)
    val buildingGroup: RadioGroup = find(R.id.buildingGroup)
    val queryButton: Button = find(R.id.queryButton)
    private val progressBar: ProgressBar = find(R.id.progressBar)
    private val resultText: TextView = find(R.id.resultText)

    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setText(text: String) {
        resultText.text = text
    }
}
