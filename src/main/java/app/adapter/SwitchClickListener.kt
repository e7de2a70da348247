/*
 * Dispatches taps on kind. Kind 0 sends the stored position to an ImageAdapter's listener, and any
 * other kind downloads the matching path from a DownloadedListAdapter through Glide. The position
 * is the one given at construction, not one read from a view holder.
 */
package app.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import app.download.DownloadFutureTarget
import app.executor.TaskExecutors
import app.helper.GlideCallback
import app.helper.GlideTarget

class SwitchClickListener(
    val target: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as ImageAdapter).onItemClickListener.onItemClick(position)
            }

            else -> {
                val adapter = target as DownloadedListAdapter
                // position must lie within paths, or the get throws IndexOutOfBoundsException.
                val path = adapter.paths[position]
                val activity: Activity = adapter.activity
                val glideTarget = GlideTarget(activity, null)
                val requestBuilder = com.bumptech.glide.b_2.b(activity)
                    .f(activity)
                    .c(File::class.java)
                    .u(com.bumptech.glide.o_2.o)
                    .C(path)
                    .z(GlideCallback(glideTarget))
                // The future target also serves as the request listener
                val futureTarget = DownloadFutureTarget<File>()
                // This repeats ImageActionClickListener's kind 0 chain, except that the load
                // source is a stored path instead of a ref element.
                requestBuilder.y(futureTarget, futureTarget, requestBuilder, TaskExecutors.DIRECT)
            }
        }
    }

}
