/*
 * Passes each tap to the owning ListAdapter's item listener, using the position fixed when the
 * handler was built.
 */
package app.adapter

import android.view.View

class ItemClickHandler(val owner: ListAdapter, val position: Int, text: String?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        owner.onItemClickListener.onItemClick(position)
    }

}
