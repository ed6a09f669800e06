package com.cymezo.helper

import android.content.Intent
import android.os.Looper
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cymezo.helper.model.Link
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinksActivityTest {

    @Test
    fun listsBundledLinksReloadsOnSwipeAndOpensTappedUrl() {
        val activity = Robolectric.buildActivity(LinksActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val names = { shadowOf(Looper.getMainLooper()).idle(); (0 until list.childCount).map { (list.getChildAt(it) as TextView).text } }
        assertEquals(listOf("学校主页", "图书馆", "教务处"), names())

        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        // What the widget does once a pull passes its threshold: it spins, then tells its listener.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
                as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(listOf("学校主页", "图书馆", "教务处"), names())
        assertFalse(swipe.isRefreshing)

        list.getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://lib.njust.edu.cn/", intent.dataString)
    }

    @Test
    fun linkJsonReadsAndWritesThroughGeneratedAdapter() {
        val adapter = Moshi.Builder().build().adapter(Link::class.java)
        assertEquals("GeneratedJsonAdapter(Link).nullSafe()", adapter.toString())
        val link = adapter.fromJson("""{"name":"图书馆","extra":[1],"url":"http://lib"}""")!!
        assertEquals("图书馆" to "http://lib", link.name to link.url)
        assertEquals("""{"name":"图书馆","url":"http://lib"}""", adapter.toJson(link))
    }

    @Test
    fun linkJsonRejectsNullOrMissingField() {
        val adapter = Moshi.Builder().build().adapter(Link::class.java)
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"name":null,"url":"http://lib"}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"name":"图书馆"}""") }
    }

}
