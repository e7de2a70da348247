/*
 * Builds rows of the image_row_daily_wishes layout for a RecyclerView whose row count is the size
 * of items. onCreateViewHolder reuses one cached LayoutInflater, looks up the card, iv and tv
 * views in that order, and wraps them with the root in a DailyWishesRowBinding held by
 * DailyWishesViewHolder. If any lookup yields null, it throws with that view's resource name.
 * mCaller is lateinit, and onBindViewHolder reads it, so it must be assigned before the first bind
 * or the read throws.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.R
import com.google.android.material.card.MaterialCardView
import n3.DailyWishesRowBinding

class DailyWishesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var mCaller: DailyWishesMarker
    var inflater: LayoutInflater? = null
    /**
     * Holds elements of any type, and the adapter reports its size as the row count.
     */
    val items = arrayListOf<Any>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DailyWishesViewHolder
        val item = mCaller

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the first parent's context and is reused for every later parent.
        if (inflater == null) {
            inflater = LayoutInflater.from (
                parent.context
            )
        }
        val view = inflater!!.inflate (
            R.layout.image_row_daily_wishes,
            parent,
            false
        )
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.card
        val card = com.google.android.play.core.appupdate.d_2.E(R.id.card, view) as MaterialCardView?
        if (card != null) {
            // Updated before each lookup, so a null result here makes the error name iv rather
            // than card.
            missingId = R.id.iv
            val iv = com.google.android.play.core.appupdate.d_2.E(R.id.iv, view) as ImageView?
            if (iv != null) {
                missingId = R.id.tv
                val tv = com.google.android.play.core.appupdate.d_2.E(R.id.tv, view) as TextView?
                if (tv != null) {
                    // The inflated root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    val binding = DailyWishesRowBinding(view as RelativeLayout, card, iv, tv)
                    return DailyWishesViewHolder(binding)
                }
            }
        }
        // Reached only when a lookup returned null; for example, if card was found but iv was
        // null, missingId is still R.id.iv.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    class DailyWishesViewHolder(binding: DailyWishesRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface DailyWishesMarker {

    }
}
