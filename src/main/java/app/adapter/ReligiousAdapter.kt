/*
 * Lists Religiou entries in a RecyclerView, putting each entry's name into the binding's e_4 view
 * cast to TextView. The fragment's ItemClickHandler is stored as OnReligiousClickListener, so it
 * must implement that interface. Every bind installs an ActionClickListener2 holding the row
 * position, and its onClick passes that index to mCaller.onItemClick. Bindings come from k_2.e
 * with a cached inflater and the parent, and each holder's root is binding.d cast to CardView.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.k_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.fragment.ReligiousSubCatFragment
import com.pritavel.imagesnquotes.rootmodel.Religiou

class ReligiousAdapter (
    val array: Array<out Religiou>,
    listener: ReligiousSubCatFragment.ItemClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mCaller: OnReligiousClickListener = listener
    var inflater: LayoutInflater? = null

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReligiousViewHolder
        val icon = array[position].icon
        val name = array[position].name
        (holder.binding.e_4 as TextView).text = name
        with(holder.binding.e_4 as TextView) {
            // setOnClickListener replaces the previous listener, so a recycled view reports only
            // its current position.
            setOnClickListener(ActionClickListener2(position))
        }
    }

    private inner class ActionClickListener2 (
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            mCaller.onItemClick(position)
        }
    }

    /**
     * binding.d must be a CardView, or creating the holder throws ClassCastException.
     */
    inner class ReligiousViewHolder (val binding: k_2) : RecyclerView.ViewHolder(binding.d as CardView) {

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
        return ReligiousViewHolder(binding)
    }

    interface OnReligiousClickListener {
        fun onItemClick(position: Int)
    }
}
