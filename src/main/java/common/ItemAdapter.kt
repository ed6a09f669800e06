package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each item's toString() in a simple list row.
 */
class ItemAdapter<T> : RecyclerView.Adapter<ItemAdapter.Holder>() {

    private val items = ArrayList<T>()
    private var listener: ((View, T, Int) -> Unit)? = null

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<T>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(listener: (View, T, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item.toString()
        holder.itemView.setOnClickListener { listener?.invoke(it, item, position) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

}
