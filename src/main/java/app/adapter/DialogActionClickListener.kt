/*
 * Dispatches clicks on kind. Kind 0 shares a preview image, kind 1 passes a thumbnail row's
 * adapter position on, and any other kind closes an ad screen. Both arguments are cast inside each
 * branch.
 */
package app.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.pritavel.imagesnquotes.R
import kotlin.jvm.internal.Ref
import ad.AdActivity
import app.list.ThumbAdapter
import app.helper.OnItemClickListener
import app.helper.ShareHelper

class DialogActionClickListener : View.OnClickListener {
    val first:Any
    val kind:Int
    val second:Any
    constructor(kind: Int,first:Any,second:Any){
        this.kind=kind
        this.first=first
        this.second=second
    }
    override fun onClick(view: View) {
        when (kind) {
            0->{
                val adapter = (first as ContentPreviewAdapter)
                val image = second as Ref.ObjectRef<*>
                // Only an exact, case-sensitive match with "Birthday Gif" shares the image as
                // "Gifs". Every other title shares it as "Cards".
                val isGif = adapter.title == "Birthday Gif"
                val activity:Activity = adapter.activity
                if (isGif) {
                    ShareHelper.share(activity, image.element, "Gifs")
                } else {
                    ShareHelper.share(activity, image.element, "Cards")
                }
            }
            1->{
                (first as OnItemClickListener).onItemClick((second as ThumbAdapter.ViewHolder).adapterPosition)
            }
            else->{
                val activity = first as Activity
                val adActivity = second as AdActivity
                // The close container is emptied and isShowing is cleared before the activity
                // finishes.
                activity.findViewById<ViewGroup>(R.id.ph_ad_close_container).removeAllViews()
                adActivity.isShowing = false
                activity.finish()
            }
        }
    }

}
