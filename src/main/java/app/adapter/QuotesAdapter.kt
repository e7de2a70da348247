/*
 * Lists strings as rows inflated from quote_item. Each bind gives the row's click to an
 * ItemClickForwarder built from this adapter and the bound position. The listener passed in may be
 * null.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.R

/**
 * A row per quote; a click on a row tells the listener, if there is one, its position.
 */
class QuotesAdapter(
    val activity: Activity,
    val list: ArrayList<String>,
    val listener: OnItemClickListener?
) : RecyclerView.Adapter<QuotesAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the row is created if quote_item has no view with the id text.
         */
        val text: TextView = view.findViewById(R.id.text)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.quote_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = list[position]
        // A new forwarder is made on every bind, so a recycled row carries the position it was
        // last bound at.
        holder.itemView.setOnClickListener(ItemClickForwarder(this, position))
    }

    override fun getItemCount() = list.size
}
