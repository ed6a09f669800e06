/*
 * Shows a list of links read from a bundled JSON resource and opens a tapped link's URL with an
 * ACTION_VIEW intent. refresh wraps loadLinks in a Callable passed to u36ac, then hands the list
 * to showLinks or the failure to showError. Both of these clear the adapter first, so stale rows
 * never remain. It runs after creation and on each swipe-to-refresh.
 */
package com.cymezo.helper

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.cymezo.helper.model.Link
import com.tencent.bugly.crashreport.CrashReport

import common.ActivityLinksBinding
import common.BaseActivity
import common.ItemAdapter

import java.io.IOException
import java.util.concurrent.Callable

import u86e4.u36ac
import u86e4.u36c2

class LinksActivity : BaseActivity() {

    private val linkAdapter = ItemAdapter<Link>()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        refresh()
    }

    override fun getLayoutId() = 0

    override fun initView() {
        val binding: ActivityLinksBinding = DataBindingUtil.setContentView(this, R.layout.activity_links)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
            // The spinner is cleared at once, not when loading finishes.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.setAdapter(linkAdapter)
    }

    private fun refresh() {
        addSubscription(u36ac.㐀(Callable { loadLinks() })
                .㐀(u36c2 { showLinks(it) }, u36c2 { showError(it) }))
    }

    // Links are bundled as a JSON array in res/raw/links
    private fun loadLinks(): List<Link> {
        // The TypeToken subclass supplies List<Link> with its element type, which a plain class
        // literal would lose to erasure.
        return Gson().fromJson<List<Link>>(resources.openRawResource(R.raw.links).bufferedReader().use { it.readText() }, LinkListType().type)
    }

    private fun showLinks(links: List<Link>) {
        linkAdapter.clear()
        linkAdapter.addAll(links)
    }

    private fun showError(e: Throwable) {
        linkAdapter.clear()
        if (e is IOException) {
            showToast(R.string.message_net_error)
        } else {
            // Failures other than IOException are reported to the crash service instead of being
            // shown to the user.
            CrashReport.postCatchedException(e)
        }
    }

    init {
        linkAdapter.setListener { _, link, _ -> startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(link.url))) }
    }

}
