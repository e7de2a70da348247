/*
 * Shows a list of strings as image rows of recycler_gif_img_row, loading each string with Glide
 * into the row's image view, with the loading drawable requested as a thumbnail. The
 * GifSorryItemClickListener passed in is kept as an OnItemClickListener. Each bind attaches a
 * ForwardClickListener that captures the row's position, so a tap calls listener.onItemClick with
 * that index. Views are inflated through one cached LayoutInflater, and the activity parameter is
 * not kept.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.R
import com.bumptech.glide.Glide
import n3.GifRowBinding
import listeners.GifSorryItemClickListener

class GifImageAdapter(activity: androidx.fragment.app.r_2, list: ArrayList<String>, listener: GifSorryItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder> () {

    val list: List<String> = list
    /**
     * This assignment compiles only because GifSorryItemClickListener is a subtype of
     * OnItemClickListener.
     */
    val listener: OnItemClickListener = listener

    override fun getItemCount(): Int {
        // Prints to standard output each time RecyclerView asks for the count.
        println("list.size ${list.size}")
        return list.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GifViewHolder
        val model = list[position]

        val img = holder.binding.img as ImageView
        Glide.with(img.context).load(model)
            .thumbnail(Glide.with(img).load(R.drawable.loading)).f().into(img)
        with(holder.binding.img as ImageView) {
            // The position is fixed at bind time, so a tap reports the index from this view's
            // latest bind.
            setOnClickListener(ForwardClickListener(position))
        }
    }

    inner class GifViewHolder(val binding: GifRowBinding) : RecyclerView.ViewHolder(binding.root)

    var inflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from (
                    parent.context
            )
        }
        val view = inflater!!.inflate(
            R.layout.recycler_gif_img_row,
            parent,
            false
        )
        // A null result is turned into a NullPointerException that names the img resource.
        val img = com.google.android.play.core.appupdate.d_2.E(R.id.img, view) as ImageView?
        if (img == null) {
            val resourceName = view.resources.getResourceName(R.id.img)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The row layout's root must be a CardView, or this cast throws ClassCastException.
        val binding = GifRowBinding(view as CardView, img)
        return GifViewHolder(binding)
    }

    inner class ForwardClickListener(
        val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener.onItemClick(position)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
