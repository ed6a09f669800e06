package common

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cymezo.helper.R

/**
 * The binding of layout/activity_links, as data binding would generate it.
 */
class ActivityLinksBinding(root: View) : LayoutBinding(root) {
    val swipeRefreshLayout: SwipeRefreshLayout = find(R.id.swipeRefreshLayout)
    val recyclerView: RecyclerView = find(R.id.recyclerView)

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }
}
