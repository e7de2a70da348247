/*
 * Shows each string of items as one full-size, centred text page. onCreateViewHolder builds a bare
 * TextView in code, with no layout file, and onBindViewHolder only swaps the text, so a recycled
 * page keeps its styling.
 */
package adapter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewPager2 page per quote, showing its text.
 */
class QuotesPreviewAdapter(val activity: Activity, val items: ArrayList<String>) :
    RecyclerView.Adapter<QuotesPreviewAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(activity)
        text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        text.gravity = Gravity.CENTER
        text.textSize = 22f
        /**
         * setPadding takes raw pixels, so 48 is not scaled by screen density; the 22 given to
         * textSize is in sp and is scaled.
         */
        text.setPadding(48, 48, 48, 48)
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount() = items.size
}
