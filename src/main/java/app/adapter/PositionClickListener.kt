/*
 * Handles a row click by kind, using the position fixed when the listener was created. Kind 0
 * expects a DownloadedListAdapter; any other kind casts the owner to ReligiousAdapter.
 */
package app.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PositionClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Clicking a downloaded card has no action.
            0 -> (owner as DownloadedListAdapter).apply {

            }

            else -> (owner as ReligiousAdapter).apply {
                // mCaller receives the captured position, which can differ from the current
                // adapter position if the list changed after bind.
                mCaller.onItemClick(position)
            }

        }
    }
}
