/*
 * Lists Warmmessage entries, writing each entry's name into the binding's e_4 view cast to
 * TextView and reporting taps on that view by index. The WarmMessageSubCatFragment
 * ItemClickHandler is kept as OnWarmMessageClickListener, so it must implement that interface.
 * Each bind attaches an ActionClickListener2 that stores the position and calls
 * mCaller.onItemClick with it. Holders wrap a k_2 binding created with a cached inflater and the
 * parent, and binding.d, cast to CardView, serves as the row root.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.k_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.fragment.WarmMessageSubCatFragment
import com.pritavel.imagesnquotes.rootmodel.Warmmessage

class WarmMessageAdapter(
    val array: kotlin.Array<out Warmmessage>,
    listener: WarmMessageSubCatFragment.ItemClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder> () {

    val mCaller: OnWarmMessageClickListener = listener
    var inflater: LayoutInflater? = null

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WarmMessageViewHolder
        val icon = array[position].icon
        val name = array[position].name
        (holder.binding.e_4 as TextView).text = name
        with(holder.binding.e_4 as TextView) {
            // This replaces any earlier listener, so a tap reports the position from the latest
            // bind.
            setOnClickListener(ActionClickListener2(position))
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(
                parent.context
            )
        }
        val binding = k_2.e (
            inflater!!,
            parent
        )
        return WarmMessageViewHolder(binding)
    }

    private inner class ActionClickListener2 (
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            mCaller.onItemClick(position)
        }
    }

    /**
     * Throws ClassCastException if binding.d is not a CardView.
     */
    inner class WarmMessageViewHolder (val binding: k_2) : RecyclerView.ViewHolder(binding.d as CardView) {

    }

    interface OnWarmMessageClickListener {
        fun onItemClick(position: Int)
    }

}
