/*
 * Passes a click to the GifImageAdapter's listener with the position captured at construction; if
 * the listener is null, nothing happens.
 */
package app.adapter

import android.view.View

class ForwardClickListener(private val owner: GifImageAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.listener?.onItemClick(position)
    }
}
