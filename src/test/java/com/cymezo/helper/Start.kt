package com.cymezo.helper

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The start, no test: launches the launcher activity, or the screen named by -Dscreen, from its intent
 * under Robolectric, clicks the views named by -Dclick (ids, comma-separated), and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val screen = System.getProperty("screen").orEmpty()
        val intent = if (screen.isEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        } else {
            val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!
            Intent().setClassName(context, activities.first { it.name.endsWith(".$screen") }.name)
        }
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        settle()
        System.getProperty("click").orEmpty().split(',').filter { it.isNotEmpty() }.forEach {
            activity.findViewById<View>(activity.resources.getIdentifier(it, "id", context.packageName))!!.performClick()
            settle()
        }
        println("== ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
    }

    /** Lets io-thread work arrive on the main thread. */
    private fun settle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println((if (view is CompoundButton && view.isChecked) "[x] " else "") + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
