package app.adapter

import android.view.View

// Forwards a click on an item to the adapter's listener, if one is set
class ItemClickForwarder(
    val owner: QuotesAdapter,
    val position: Int
) : View.OnClickListener {
    /**
     * The listener is read at click time, and a click does nothing while owner has none.
     */
    override fun onClick(v: View?) {
        owner.listener?.onItemClick(position)
    }
}
