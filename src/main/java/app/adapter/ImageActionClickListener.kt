/*
 * Dispatches taps on kind. Kind 0 downloads a preview image through Glide, kind 1 sends a
 * PhotoAdapter row position to an OnItemClickListener, and every other kind sends a QuotesAdapter
 * row position to an OnQuoteClickListener. Kind 0 builds the same request chain as
 * ActionClickListener kind 1, but ends it with GlideCallback over GlideTarget instead of
 * ImageCallback over ImageTarget.
 */
package app.adapter

import android.app.Activity
import android.view.View
import java.io.File
import kotlin.jvm.internal.Ref
import app.download.DownloadFutureTarget
import app.executor.TaskExecutors
import app.list.PhotoAdapter
import app.list.QuotesAdapter
import app.helper.GlideCallback
import app.helper.GlideTarget
import app.helper.OnItemClickListener
import app.helper.OnQuoteClickListener

 /**
  * Uses the same kind dispatch as ActionClickListener, but for kind 0 the roles are reversed: the
  * adapter comes first and the image ref second.
  */
 class ImageActionClickListener : View.OnClickListener {
    val first:Any
    val kind:Int
    val second:Any
    constructor(kind:Int,first:Any, second:Any) {
        this.kind=kind
        this.first=first
        this.second=second
    }
    /**
     * view is nullable and never read, so every branch works from the constructor arguments alone.
     */
    override fun onClick(view: View?) {
        when(kind){
            0->{
                // element is read at click time, so the ref's current value at the tap is
                // requested.
                val image = (second as Ref.ObjectRef<*>).element
                val activity:Activity = (first as ContentPreviewAdapter).activity
                val glideTarget = GlideTarget(activity, null)
                val requestBuilder = com.bumptech.glide.b_2.b(activity)
                    .f(activity)
                    .c(File::class.java)
                    .u(com.bumptech.glide.o_2.o)
                    .C(image)
                    .z(GlideCallback(glideTarget))
                // The future target also serves as the request listener
                val futureTarget = DownloadFutureTarget<File>()
                requestBuilder.y(futureTarget, futureTarget, requestBuilder, TaskExecutors.DIRECT)
            }
            1->{
                (first as OnItemClickListener).onItemClick((second as PhotoAdapter.ViewHolder).adapterPosition)
            }
            else->{
                (first as OnQuoteClickListener).onQuoteClick((second as QuotesAdapter.ViewHolder).adapterPosition)
            }
        }
    }

}
